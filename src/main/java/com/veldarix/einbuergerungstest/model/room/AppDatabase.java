package com.veldarix.einbuergerungstest.model.room;

import dao.AttemptDao;
import dao.QuestionDao;

import androidx.room.RoomDatabase;

/**
 * Room database exposing the question and attempt DAOs. The generated subclass supplies them.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract QuestionDao questionDao();
    public abstract AttemptDao attemptDao();
}
