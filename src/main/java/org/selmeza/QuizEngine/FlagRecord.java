package org.selmeza.QuizEngine;

/**
 * Title, subtitle and two flags that start false.
 */
class FlagRecord {

    String title;

    String subtitle;

    Boolean locked = false;

    Boolean completed = false;
}
