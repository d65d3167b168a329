package app.database;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.veldarix.einbuergerungstest.model.room.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AppDatabaseSchemaDelegate extends RoomOpenDelegate {
    /**
     * Kept only so onOpen can hand the opened connection to it through o.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseSchemaDelegate(AppDatabase_Impl database) {
        // Schema version 1 plus the identity hash; createAllTables writes the same hash literal
        // into room_master_table, so both strings must change together.
        super(1, "62d5b586a00757f4b5397064c71df682", "");
        this.database = database;
    }

    // Creates all tables and indices and stores the schema identity hash.
    @Override
    public final void createAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `test_attempt` (`id` TEXT NOT NULL, `started` INTEGER NOT NULL, `ended` INTEGER NOT NULL, `result` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_test_attempt_started` ON `test_attempt` (`started`)");
        // ON DELETE CASCADE removes an attempt's question rows when that attempt is deleted, but
        // SQLite enforces it only while foreign_keys is on, as set in onOpen.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `test_question` (`id` TEXT NOT NULL, `attempt_id` TEXT, `question_id` TEXT, `timestamp` INTEGER NOT NULL, `result` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`attempt_id`) REFERENCES `test_attempt`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_test_question_attempt_id` ON `test_question` (`attempt_id`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so running this again
        // overwrites the hash instead of failing on the primary key.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62d5b586a00757f4b5397064c71df682')");
    }

    // Drops all tables.
    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // room_master_table is left in place, so the stored identity hash survives a drop.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `test_attempt`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `test_question`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    // Enables foreign keys when the database is opened.
    @Override
    public final void onOpen(SQLiteConnection connection) {
        // SQLite turns foreign key enforcement off for each new connection by default, so this
        // must run on every open for the cascade on test_question to act.
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        database.o(connection);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        // Removes Room's full-text-search sync triggers before migration steps run.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(connection);
    }

    // Compares the expected table layout with the one found in the database.
    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Column arguments are name, SQL type, not-null flag, primary key position (1 marks id as
        // the first and only key column, 0 means not in the key), default value and creation
        // source.
        final Map<String, TableInfo.Column> _columnsTestAttempt = new HashMap<String, TableInfo.Column>(4);
        _columnsTestAttempt.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTestAttempt.put("started", new TableInfo.Column("started", "INTEGER", true, 0, null, 1));
        _columnsTestAttempt.put("ended", new TableInfo.Column("ended", "INTEGER", true, 0, null, 1));
        _columnsTestAttempt.put("result", new TableInfo.Column("result", "TEXT", false, 0, null, 1));
        final Set<TableInfo.ForeignKey> _foreignKeysTestAttempt = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTestAttempt = new HashSet<TableInfo.Index>(1);
        _indicesTestAttempt.add(new TableInfo.Index("index_test_attempt_started", false, Arrays.asList("started"), Arrays.asList("ASC")));
        final TableInfo _infoTestAttempt = new TableInfo("test_attempt", _columnsTestAttempt, _foreignKeysTestAttempt, _indicesTestAttempt);
        // Reads the real layout from the database; the first table that differs ends the check, so
        // test_question is not examined when test_attempt already fails.
        final TableInfo _existingTestAttempt = TableInfo.read(connection, "test_attempt");
        if (!_infoTestAttempt.equals(_existingTestAttempt)) {
            return new ValidationResult(false, "test_attempt(com.veldarix.einbuergerungstest.model.room.entity.TestAttempt).\n"
                    + " Expected:\n" + _infoTestAttempt + "\n"
                    + " Found:\n" + _existingTestAttempt);
        }

        final Map<String, TableInfo.Column> _columnsTestQuestion = new HashMap<String, TableInfo.Column>(5);
        _columnsTestQuestion.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTestQuestion.put("attempt_id", new TableInfo.Column("attempt_id", "TEXT", false, 0, null, 1));
        _columnsTestQuestion.put("question_id", new TableInfo.Column("question_id", "TEXT", false, 0, null, 1));
        _columnsTestQuestion.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsTestQuestion.put("result", new TableInfo.Column("result", "TEXT", false, 0, null, 1));
        final Set<TableInfo.ForeignKey> _foreignKeysTestQuestion = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are parent table, on-delete action, on-update action, child columns and parent
        // columns, and must match the FOREIGN KEY clause in createAllTables.
        _foreignKeysTestQuestion.add(new TableInfo.ForeignKey("test_attempt", "CASCADE", "NO ACTION", Arrays.asList("attempt_id"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesTestQuestion = new HashSet<TableInfo.Index>(1);
        _indicesTestQuestion.add(new TableInfo.Index("index_test_question_attempt_id", false, Arrays.asList("attempt_id"), Arrays.asList("ASC")));
        final TableInfo _infoTestQuestion = new TableInfo("test_question", _columnsTestQuestion, _foreignKeysTestQuestion, _indicesTestQuestion);
        final TableInfo _existingTestQuestion = TableInfo.read(connection, "test_question");
        if (!_infoTestQuestion.equals(_existingTestQuestion)) {
            return new ValidationResult(false, "test_question(com.veldarix.einbuergerungstest.model.room.entity.TestQuestion).\n"
                    + " Expected:\n" + _infoTestQuestion + "\n"
                    + " Found:\n" + _existingTestQuestion);
        }

        // Reached only when both tables equal their expected layouts.
        return new ValidationResult(true, null);
    }
}
