package org.selmeza.QuizEngine;

/**
 * Per-state counts with a label; active starts false.
 */
class ScoreRecord {

    int attempts;

    int correctCount;

    int incorrectCount;

    int revealedCount;

    int skippedCount;

    int resetCount;

    int universalCount;

    String label;

    Boolean active = false;
}
