package org.selmeza.QuizEngine;

/**
 * An answer option: its text, its reason, whether it is the correct one and whether it was
 * chosen. Both flags start false.
 */
class FlagRecord {

    String title;

    String reason;

    Boolean correct = false;

    Boolean selected = false;
}
