package org.selmeza.QuizEngine;

/**
 * How often one question was answered correctly or incorrectly, revealed and skipped, and its
 * average time. averageTime is boxed and may be null.
 */
class ScoreData {

    int revealed;

    int correct;

    Double averageTime;

    int incorrect;

    int skipped;
}
