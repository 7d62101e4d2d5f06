package app.ui.layout;

/**
 * Declares no methods: the screen that a SkeletonModel's retry click reaches (ViewClickListener
 * mode 10 casts it to ReviewDetailsActivity).
 */
public interface SkeletonListener {}
