/*
 * Abstract Room database that names its DAOs; a subclass supplies questionDao and attemptDao.
 */
package com.veldarix.einbuergerungstest.model.room;

import app.data.mapper.ComponentHolder;
import app.data.mapper.QuestionDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public abstract QuestionDao questionDao();
    public abstract ComponentHolder attemptDao();

    /** The answers DAO, the same as questionDao(). */
    public final QuestionDao resultsDao() {
        return questionDao();
    }
}
