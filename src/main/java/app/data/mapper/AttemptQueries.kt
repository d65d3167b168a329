/*
 * Turns rows of the test_attempt and test_question tables into entity objects, or steps a
 * statement the caller prepared, behind one blocking function whose branch is fixed at
 * construction. Kinds 0 to 2 take an open connection, prepare their own query, look up column
 * indexes once, read rows with step() and close the statement in finally. The other kinds take a
 * statement the caller already prepared and leave it open for the caller to close. The return type
 * is Any?, so callers must cast it to the list, Boolean or set that matches the kind.
 */
package app.data.mapper

import com.veldarix.einbuergerungstest.model.room.entity.Result
import entities.TestAttempt
import entities.TestQuestion
import functions.BlockingFunction
import androidx.sqlite.SQLiteConnection as DbConnection
import androidx.sqlite.SQLiteStatement as DbCursor

/**
 * Reads test attempts and test questions from the database.
 * [kind] picks the handler: 0 = attempts, 1 = questions, 2 = answered question ids,
 * 3 = step a statement once, any other value = collect the first column as a set of ints.
 */
class AttemptQueries(@JvmField val kind: Int) : BlockingFunction<Any?, Any?> {

  /**
   * The first argument is discarded; only kind is kept.
   */
  constructor(ignored: Any?, kind: Int) : this(kind)

  /**
   * The input must be a connection for kinds 0 to 2 and a prepared statement for the rest; any
   * other type fails the cast with ClassCastException.
   */
  override operator fun invoke(input: Any?): Any? {
    when (kind) {
      0 -> {
        val statement = (input as DbConnection).prepare("SELECT * FROM test_attempt")
        try {
          // A missing column makes this throw before any row is read.
          val _columnIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(statement, "id")
          val _columnIndexOfStarted: Int = androidx.room.util.getColumnIndexOrThrow(statement, "started")
          val _columnIndexOfEnded: Int = androidx.room.util.getColumnIndexOrThrow(statement, "ended")
          val _columnIndexOfResult: Int = androidx.room.util.getColumnIndexOrThrow(statement, "result")
          val _result: MutableList<TestAttempt> = ArrayList()
          while (statement.step()) {
            val _item: TestAttempt
            val _tmpId: String?
            if (statement.isNull(_columnIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = statement.getText(_columnIndexOfId)
            }
            val _tmpStarted: Long
            _tmpStarted = statement.getLong(_columnIndexOfStarted)
            val _tmpEnded: Long
            _tmpEnded = statement.getLong(_columnIndexOfEnded)
            val _tmpResult: Result?
            if (statement.isNull(_columnIndexOfResult)) {
              _tmpResult = null
            } else {
              val _tmp: String
              _tmp = statement.getText(_columnIndexOfResult)
              // The match is exact and case-sensitive, so "success" throws; that aborts the whole
              // read, and finally still closes the statement.
              _tmpResult = when (_tmp) {
                "SUCCESS" -> Result.SUCCESS
                "CANCELLED" -> Result.CANCELLED
                "IN_PROGRESS" -> Result.IN_PROGRESS
                "FAILURE" -> Result.FAILURE
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmp")
              }
            }
            // The constructor takes result second, though the column is read last.
            _item = TestAttempt(_tmpId, _tmpResult, _tmpStarted, _tmpEnded)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing in finally releases the statement on a normal return and on every exception
          // thrown above.
          statement.close()
        }
      }

      1 -> {
        val statement = (input as DbConnection).prepare("SELECT * FROM test_question")
        try {
          val _columnIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(statement, "id")
          val _columnIndexOfAttemptId: Int = androidx.room.util.getColumnIndexOrThrow(statement, "attempt_id")
          val _columnIndexOfQuestionId: Int = androidx.room.util.getColumnIndexOrThrow(statement, "question_id")
          val _columnIndexOfTimestamp: Int = androidx.room.util.getColumnIndexOrThrow(statement, "timestamp")
          val _columnIndexOfResult: Int = androidx.room.util.getColumnIndexOrThrow(statement, "result")
          val _result: MutableList<TestQuestion> = ArrayList()
          while (statement.step()) {
            val _item: TestQuestion
            val _tmpId: String?
            if (statement.isNull(_columnIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = statement.getText(_columnIndexOfId)
            }
            val _tmpAttemptId: String?
            if (statement.isNull(_columnIndexOfAttemptId)) {
              _tmpAttemptId = null
            } else {
              _tmpAttemptId = statement.getText(_columnIndexOfAttemptId)
            }
            val _tmpQuestionId: String?
            if (statement.isNull(_columnIndexOfQuestionId)) {
              _tmpQuestionId = null
            } else {
              _tmpQuestionId = statement.getText(_columnIndexOfQuestionId)
            }
            val _tmpTimestamp: Long
            _tmpTimestamp = statement.getLong(_columnIndexOfTimestamp)
            val _tmpResult: Result?
            if (statement.isNull(_columnIndexOfResult)) {
              _tmpResult = null
            } else {
              val _tmp: String
              _tmp = statement.getText(_columnIndexOfResult)
              // Unlike the attempt branch, the text is converted by QuestionDao.fromDbString
              // rather than by an inline when.
              _tmpResult = QuestionDao.fromDbString(_tmp)
            }
            // Argument order here is id, attempt id, question id, result, timestamp.
            _item = TestQuestion(_tmpId, _tmpAttemptId, _tmpQuestionId, _tmpResult, _tmpTimestamp)
            _result.add(_item)
          }
          return _result
        } finally {
          statement.close()
        }
      }

      2 -> {
        // In SQL, a NULL result never satisfies !=, so rows whose result is NULL are excluded
        // along with CANCELLED ones. DISTINCT keeps one entry per question_id.
        val statement = (input as DbConnection).prepare("SELECT DISTINCT question_id FROM test_question WHERE result != 'CANCELLED'")
        try {
          val _result: MutableList<String?> = ArrayList()
          while (statement.step()) {
            val _item: String?
            val _tmp: String?
            if (statement.isNull(0)) {
              _tmp = null
            } else {
              _tmp = statement.getText(0)
            }
            _item = _tmp
            _result.add(_item)
          }
          return _result
        } finally {
          statement.close()
        }
      }

      3 -> {
        // The caller owns this statement; it is advanced by one row and not closed. The result is
        // true while a row is available and false once the rows are exhausted.
        val statement = input as DbCursor
        return statement.step()
      }

      else -> {
        val statement = input as DbCursor
        // Rows are collected into a set, so duplicates collapse: first-column values 7, 7, 9 give
        // {7, 9}.
        return buildSet {
          while (statement.step()) {
            val _item: Int
            val _tmp: Int
            // toInt keeps only the low 32 bits of the long, so 4294967297 becomes 1.
            _tmp = statement.getLong(0).toInt()
            _item = _tmp
            add(_item)
          }
        }
      }
    }
  }
}
