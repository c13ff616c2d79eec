/*
 * Holds one quiz row's data. unlocked and accessible are boxed and CategoryAdapter unboxes them,
 * so keep them non-null.
 */
package org.selmeza.QuizEngine;

import java.util.List;

class Lesson {

    int key;

    int number;

    String date;

    String time;

    Boolean unlocked;

    Boolean accessible;

    int progress;

    int questionCount;

    String title;

    String type;

    String detail;

    String subtitleText;

    String lessonKey;

    List<Integer> questions;
}
