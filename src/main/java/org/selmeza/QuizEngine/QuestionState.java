/*
 * Names six states a question can take, from SKIPPED to UNIVERSAL.
 */
package org.selmeza.QuizEngine;

public enum QuestionState {
    SKIPPED,
    INCORRECT,
    CORRECT,
    REVEALED,
    RESET,
    UNIVERSAL
}
