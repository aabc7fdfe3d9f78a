package java.commerce.smartcards;

/**
 * Stand-in for the smart card framework's FailureHandler: the base of the classes that turn card
 * status codes into FailureExceptions. Subclasses declare their own methods.
 */
public abstract class FailureHandler {
}
