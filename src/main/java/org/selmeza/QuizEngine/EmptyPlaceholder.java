/*
 * Declares a public class with no fields, methods or constructors of its own.
 */
package org.selmeza.QuizEngine;

public class EmptyPlaceholder {
}
