package by.dorrinix.ab.epoxy_holders.review.review_rating.details;

/*
 * Слушатель нажатий на элементы модели виджета деталей рейтинга отзывов
 */
public interface ReviewDetailsListener {
}
