package org.selmeza.QuizEngine;

/**
 * Score totals. percent is boxed and may be null.
 */
class ScoreData {

    int total;

    int correct;

    Double percent;

    int skipped;

    int attempts;
}
