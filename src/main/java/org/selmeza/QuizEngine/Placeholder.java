/*
 * Declares an empty final class with no fields, methods or constructors of its own.
 */
package org.selmeza.QuizEngine;

public final class Placeholder 
{    
}
