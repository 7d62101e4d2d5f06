package app.di;

/**
 * The application's object graph, as the application hands it out.
 */
public interface Component {
}
