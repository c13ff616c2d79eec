package org.selmeza.QuizEngine;

/**
 * One saved attempt as the attempt list shows it. active marks the first attempt of its date
 * and starts false.
 */
class ScoreRecord {

    int resultId;

    int quizNumber;

    int attemptNumber;

    int correctCount;

    int minutes;

    int seconds;

    int totalQuestions;

    String date;

    Boolean active = false;
}
