package filters;

import com.veldarix.einbuergerungstest.model.QuestionCatalog.Question;

/**
 * Says whether a question is kept (a Boolean).
 */
public interface QuestionFilter {
    /**
     * Returns Object rather than boolean, so callers must cast the result to Boolean.
     */
    Object apply(Question question);
}
