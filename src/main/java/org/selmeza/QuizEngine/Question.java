package org.selmeza.QuizEngine;

import java.util.ArrayList;

/**
 * One question with its answer data and status. answered starts false.
 */
class Question {

    int score;

    int index;

    int categoryId;

    int quizId;

    String image;

    String text;

    String note;

    String explanation;

    String hint;

    ArrayList<FlagRecord> options;

    String answer;

    int attempt;

    Double timeSpent;

    boolean answered = false;

    QuestionState status;
}
