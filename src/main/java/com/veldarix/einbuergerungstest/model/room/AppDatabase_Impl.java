package com.veldarix.einbuergerungstest.model.room;

import app.database.AppDatabaseSchemaDelegate;

import dao.AttemptDao;
import dao.QuestionConverters;
import dao.QuestionDao;
import dao.QuestionEntityAdapter;
import dao.QuestionStatement;

import androidx.room.InvalidationTracker;
import androidx.room.r_2;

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
  // Both DAO fields are volatile because of double-checked locking. The unlocked first read must
  // never see a partly built DAO.
  public volatile QuestionDao questionDao;

  public volatile AttemptDao attemptDao;

  @Override
  public final r_2 e() {
    return new AppDatabaseSchemaDelegate(this);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap _shadowTablesMap = new HashMap<>(0);
    final HashMap _viewTables = new HashMap<>(0);
    // Only these two tables are tracked. A new table must be listed here or its observers are
    // never notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "test_attempt", "test_question");
  }

  @Override
  public final Map k() {
    final HashMap _typeConvertersMap = new HashMap<>();
    final List _noConverters = Collections.EMPTY_LIST;
    // Both DAOs are registered with an empty converter list.
    _typeConvertersMap.put(QuestionDao.class, _noConverters);
    _typeConvertersMap.put(AttemptDao.class, _noConverters);
    return _typeConvertersMap;
  }

  @Override
  public final Set j() {
    // An empty set here and an empty list below mean no automatic migrations are declared.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List g(LinkedHashMap autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final QuestionDao questionDao() {
    if (questionDao != null) {
      return questionDao;
    } else {
      synchronized(this) {
        if(questionDao == null) {
          // All four fields are set before the DAO is published to questionDao. Publishing earlier
          // would expose a half-built DAO to the unlocked path.
          final QuestionDao _dao = new QuestionDao();
          _dao.database = this;
          _dao.entityAdapter = new QuestionEntityAdapter(_dao, 0);
          _dao.converters = new QuestionConverters();
          _dao.statement = new QuestionStatement(_dao, 0);
          questionDao = _dao;
        }
        return questionDao;
      }
    }
  }

  @Override
  public final AttemptDao attemptDao() {
    if (attemptDao != null) {
      return attemptDao;
    } else {
      synchronized(this) {
        if(attemptDao == null) {
          attemptDao = new AttemptDao(this);
        }
        return attemptDao;
      }
    }
  }
}
