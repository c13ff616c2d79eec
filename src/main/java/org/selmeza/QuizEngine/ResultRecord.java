package org.selmeza.QuizEngine;

/**
 * One row of ResultHistory, as getResultById reads it. The id lists are the stored comma-joined
 * strings.
 */
class ResultRecord {

    int id;

    int quizId;

    /**
     * date and time stay as the stored text and are never parsed here.
     */
    String date;

    String time;

    String questionIds;

    String correctIds;

    String incorrectIds;

    String revealedIds;

    String skippedIds;

    String timesTaken;

    String selectedIndexes;

    /**
     * totalQuestions is kept as text, like the id lists.
     */
    String totalQuestions;

    String sharedUrl;
}
