/*
 * Holds the quiz content as three parallel arrays indexed by question number: the question text,
 * its four choices, and the text of its correct choice. QuizActivity reads all three with the same
 * index, so the arrays must keep the same length and order.
 */
package com.zenveza.education.basiclearning.gamequiz;

public class QuestionLibrary {

    /**
     * Sixteen entries. QuizActivity treats index 15, the last, as the end of the quiz and then
     * shows the result.
     */
    public String mQuestions [] = {
            "What color do you get from mixing blue and yellow?",
            "What color do you get from mixing Red and yellow?",
            "What's the largest planet in our solar system?",
            "Who wrote notoriously famous poems and plays such as Hamlet and Romeo & Juliet?",
            "How many continents are there?",
            "'The cat climbed up the tree.' The word cat is a...",
            "Which country is the largest by area?",
            "In what year was Pearl Harbor bombed?",
            "When was the first airplane created?",
            "When did columbus discover the Americas?",
            "Who invented sony?",
            "Who created the art form of 'cubism' ",
            "What is the formula for finding the volume of a cube?",
            "Solve  -x + 3(2x+5) = 100",
            "In this problem describe what the 2 is: 2^6=64?",
            "What's the fifth planet from the sun?"
    };

    /**
     * Each row needs exactly four entries, because QuizActivity reads indices 0 to 3 into four
     * buttons. A shorter row throws ArrayIndexOutOfBoundsException when it is shown.
     */
    public String mChoices [][] = {
            {"Brown", "Orange", "Purple", "Green"},
            {"Brown", "Orange", "Purple", "Green"},
            {"Uranus", "Earth", "Saturn", "Jupter"},
            {"Harold Pinter", "Aethur Miler", "Lin-Manuel Miranda", "William Shakespeare"},
            {"7", "50", "206", "195"},
            {"Noun", "Adverb", "Verb", "Adjective"},
            {"Indian Ocean", "Pacific Ocean", "Arctic Ocean", "Atlantic Ocean"},
            {"1914", "2001", "1941", "1969"},
            {"1915", "1908", "1911", "1912"},
            {"1467", "1598", "1492", "1546"},
            {"Korea", "China","Japan", "America"},
            {"Leanordo de'vinci", "Pablo picasso", "Carlos santana", "Paul cezzane"},
            {"2x*x", "E^3", "Fish", "2*x=3x(3+4)"},
            {"19", "17", "16", "16"},
            {"number", "The exponent", "The base", "The perimeter"},
            {"Mars", "Jupiter", "Earth", "Venus"}
    };

    /**
     * Each entry must match one choice in the same row character for character. For example, row
     * 13 holds "16" twice and "17" once, so only its second button scores.
     */
    public String mCorrectAnswers [] = {
            "Green",
            "Orange",
            "Jupter",
            "William Shakespeare",
            "7",
            "Noun",
            "Pacific Ocean",
            "1941",
            "1912",
            "1492",
            "Japan",
            "Pablo picasso",
            "E^3",
            "17",
            "The base",
            "Jupiter"
    };
}
