/*
 * Concrete Room database over the test_attempt and test_question tables. It hands schema opening
 * to AppDatabaseSchemaDelegate and tracks changes to both tables for invalidation. It declares no
 * type converters or auto-migrations. Each DAO is created lazily, once per database instance,
 * using double-checked locking on this.
 */
package com.veldarix.einbuergerungstest.model.room;

import app.database.AppDatabaseSchemaDelegate;

import app.data.mapper.ComponentHolder;
import app.data.mapper.EntityUpdater;
import app.data.mapper.LocaleUtils;
import app.data.mapper.QuestionDao;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile lets the unlocked read in the accessor see a fully published DAO.
  public volatile QuestionDao questionDao;

  public volatile ComponentHolder attemptDao;

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    return new AppDatabaseSchemaDelegate(this);
  }

  @Override
  public final void clearAllTables() {
    // Empties both tables; the true argument is Room's flag saying the tables have foreign keys.
    performClear(true, "test_attempt", "test_question");
  }

  // The schema delegate is a class of its own, so it starts the invalidation tracker through here.
  public final void o(SQLiteConnection connection) {
    internalInitInvalidationTracker(connection);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap _shadowTablesMap = new HashMap<>(0);
    final HashMap _viewTables = new HashMap<>(0);
    // Both maps are empty because there are no shadow tables or views. The table names here must
    // match the ones cleared above.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "test_attempt", "test_question");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap<>();
    final List _noConverters = Collections.EMPTY_LIST;
    // Each DAO is mapped to an empty list, so neither requires a type converter.
    _typeConvertersMap.put(QuestionDao.class, _noConverters);
    _typeConvertersMap.put(ComponentHolder.class, _noConverters);
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final QuestionDao questionDao() {
    if (questionDao != null) {
      return questionDao;
    } else {
      // The second null check under the lock stops two threads that both missed the first check
      // from each building a DAO.
      synchronized(this) {
        if(questionDao == null) {
          // All three fields are set before the DAO is published to questionDao. Publishing earlier
          // would expose a half-built DAO to the unlocked path.
          final QuestionDao _dao = new QuestionDao();
          _dao.database = this;
          _dao.insertAdapter = new LocaleUtils(_dao, 1);
          _dao.updateAdapter = new EntityUpdater(_dao, 1);
          questionDao = _dao;
        }
        return questionDao;
      }
    }
  }

  @Override
  public final ComponentHolder attemptDao() {
    if (attemptDao != null) {
      return attemptDao;
    } else {
      synchronized(this) {
        if(attemptDao == null) {
          // Same double-checked creation as questionDao; ComponentHolder receives the database
          // through its constructor.
          attemptDao = new ComponentHolder(this);
        }
        return attemptDao;
      }
    }
  }
}
