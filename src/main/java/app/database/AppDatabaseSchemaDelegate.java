package app.database;

import validation.BannerAdManager;

import sqlutil.SqlExecutor;

import androidx.room.r_2;
import androidx.room.util.c_2;
import androidx.room.util.d_2;
import androidx.room.util.e_2;
import androidx.room.util.f_2;

import com.veldarix.einbuergerungstest.model.room.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AppDatabaseSchemaDelegate extends r_2 {
    public final AppDatabase_Impl database;

    public AppDatabaseSchemaDelegate(AppDatabase_Impl database) {
        super(1, "", "");
        this.database = database;
    }

    // Creates all tables and indices and stores the schema identity hash.
    @Override
    public final void a(sqlite.DatabaseConnection connection) {
        SqlExecutor.execSql(connection, "CREATE TABLE IF NOT EXISTS `test_attempt` (`id` TEXT NOT NULL, `started` INTEGER NOT NULL, `ended` INTEGER NOT NULL, `result` TEXT, PRIMARY KEY(`id`))");
        SqlExecutor.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_test_attempt_started` ON `test_attempt` (`started`)");
        SqlExecutor.execSql(connection, "CREATE TABLE IF NOT EXISTS `test_question` (`id` TEXT NOT NULL, `attempt_id` TEXT, `question_id` TEXT, `timestamp` INTEGER NOT NULL, `result` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`attempt_id`) REFERENCES `test_attempt`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SqlExecutor.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_test_question_attempt_id` ON `test_question` (`attempt_id`)");
        SqlExecutor.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SqlExecutor.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62d5b586a00757f4b5397064c71df682')");
    }

    // Drops all tables.
    @Override
    public final void c(sqlite.DatabaseConnection connection) {
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `test_attempt`");
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `test_question`");
    }

    @Override
    public final void r(sqlite.DatabaseConnection connection) {
    }

    // Enables foreign keys when the database is opened.
    @Override
    public final void s(sqlite.DatabaseConnection connection) {
        SqlExecutor.execSql(connection, "PRAGMA foreign_keys = ON");
        database.o(connection);
    }

    @Override
    public final void t(sqlite.DatabaseConnection connection) {
    }

    @Override
    public final void u(sqlite.DatabaseConnection connection) {
        androidx.room.util.a.d(connection);
    }

    // Compares the expected table layout with the one found in the database.
    @Override
    public final BannerAdManager v(sqlite.DatabaseConnection connection) {
        final Map<String, c_2> _columnsTestAttempt = new HashMap<String, c_2>(4);
        _columnsTestAttempt.put("", new c_2(1, 1, "", "TEXT", null, true));
        _columnsTestAttempt.put("started", new c_2(0, 1, "started", "INTEGER", null, true));
        _columnsTestAttempt.put("ended", new c_2(0, 1, "ended", "INTEGER", null, true));
        _columnsTestAttempt.put("result", new c_2(0, 1, "result", "TEXT", null, false));
        final Set<d_2> _foreignKeysTestAttempt = new HashSet<d_2>(0);
        final Set<e_2> _indicesTestAttempt = new HashSet<e_2>(1);
        _indicesTestAttempt.add(new e_2("index_test_attempt_started", false, Arrays.asList("started"), Arrays.asList("")));
        final f_2 _infoTestAttempt = new f_2("test_attempt", _columnsTestAttempt, _foreignKeysTestAttempt, _indicesTestAttempt);
        final f_2 _existingTestAttempt = androidx.room.util.a.l(connection, "test_attempt");
        if (!_infoTestAttempt.equals(_existingTestAttempt)) {
            return new BannerAdManager(false, "test_attempt(com.veldarix.einbuergerungstest.model.room.entity.TestAttempt).\n"
                    + " Expected:\n" + _infoTestAttempt + "\n"
                    + " Found:\n" + _existingTestAttempt);
        }

        final Map<String, c_2> _columnsTestQuestion = new HashMap<String, c_2>(5);
        _columnsTestQuestion.put("", new c_2(1, 1, "", "TEXT", null, true));
        _columnsTestQuestion.put("attempt_id", new c_2(0, 1, "attempt_id", "TEXT", null, false));
        _columnsTestQuestion.put("question_id", new c_2(0, 1, "question_id", "TEXT", null, false));
        _columnsTestQuestion.put("timestamp", new c_2(0, 1, "timestamp", "INTEGER", null, true));
        _columnsTestQuestion.put("result", new c_2(0, 1, "result", "TEXT", null, false));
        final Set<d_2> _foreignKeysTestQuestion = new HashSet<d_2>(1);
        _foreignKeysTestQuestion.add(new d_2("test_attempt", "CASCADE", "NO ACTION", Arrays.asList("attempt_id"), Arrays.asList("")));
        final Set<e_2> _indicesTestQuestion = new HashSet<e_2>(1);
        _indicesTestQuestion.add(new e_2("index_test_question_attempt_id", false, Arrays.asList("attempt_id"), Arrays.asList("")));
        final f_2 _infoTestQuestion = new f_2("test_question", _columnsTestQuestion, _foreignKeysTestQuestion, _indicesTestQuestion);
        final f_2 _existingTestQuestion = androidx.room.util.a.l(connection, "test_question");
        if (!_infoTestQuestion.equals(_existingTestQuestion)) {
            return new BannerAdManager(false, "test_question(com.veldarix.einbuergerungstest.model.room.entity.TestQuestion).\n"
                    + " Expected:\n" + _infoTestQuestion + "\n"
                    + " Found:\n" + _existingTestQuestion);
        }

        return new BannerAdManager(true, null);
    }
}
