/*
 * Declares a holder class that cannot be instantiated and a long run of package-private final
 * classes with no fields, methods or declared constructors. They are useful only as types: a value
 * of any of them carries no data, so code in app.di can refer to them by name, in casts or
 * parameter types, without ever needing an instance. Because they are package-private, nothing
 * outside app.di can name them.
 */
package app.di;

/**
 * The types whose typed nulls pick the injector factories' and injectors' constructor overloads
 * (one per screen binding); they carry nothing.
 */
final class InjectorTags {
    /**
     * The private constructor stops InjectorTags from being instantiated. Since it has no other
     * members, the file's content that matters is the classes below it.
     */
    private InjectorTags() {
    }
}

/**
 * Each class below gets the compiler's implicit default constructor, package-private like the
 * class. Code in app.di could still create one, but the object would hold nothing and would differ
 * from a plain Object only in its type.
 */
final class AdvertActionListener {
}

final class AdvertActivityMarker {
}

final class AdvertCallbackRouter {
}

final class AdvertCreationCarManufacturerMarker {
}

final class AdvertCreationCarMarker {
}

final class AdvertCreationCarModelMarker {
}

final class AdvertCreationCarViewState {
}

final class AdvertCreationEquipmentsMarker {
}

final class AdvertCreationSellerMarker {
}

final class AdvertDefaultHolder {
}

final class AdvertLastUpHolder {
}

final class AdvertLeasingHolder {
}

final class AdvertPhotoHolder {
}

/**
 * Like all the others, these classes declare no method, so nothing can be obtained from them and
 * only their distinct types matter. Renaming one breaks every signature or cast in app.di that
 * mentions it.
 */
final class AdvertSellerFieldElevenSupplier {
}

final class AdvertSellerFieldFifteenSupplier {
}

final class AdvertSellerFieldFiveSupplier {
}

final class AdvertSellerFieldFourSupplier {
}

final class AdvertSellerFieldNineSupplier {
}

final class AdvertSellerFieldSevenSupplier {
}

final class AdvertSellerFieldSeventeenSupplier {
}

final class AdvertSellerFieldThreeSupplier {
}

final class AdvertSellerFieldTwentyEightSupplier {
}

final class AdvertSellerFieldTwentyOneSupplier {
}

final class AdvertSellerFieldTwentyThreeSupplier {
}

final class AdvertsActivityMarker {
}

/**
 * Being final and empty, these types cannot be subclassed, so a value statically typed as one of
 * them is either null or an instance of exactly that class.
 */
final class AdvertsCounterKey {
}

final class AdvertsOptionCarKey {
}

final class AdvertsOptionCarManufacturerMarker {
}

final class AdvertsOptionCarMarker {
}

final class AdvertsOptionCarModelsKey {
}

final class AdvertsOptionCarModelsMarker {
}

final class AdvertsOptionPriceKey {
}

final class AdvertsOptionPriceMarker {
}

final class AdvertsOptionRangeKey {
}

final class AdvertsOptionRangeMarker {
}

final class AdvertsOptionsEquipmentKey {
}

final class AdvertsOptionsEquipmentMarker {
}

final class AdvertsOptionsNavigationKey {
}

final class AdvertsOrderKey {
}

final class BookmarkAdvertsOrderKey {
}

final class CarLocationKey {
}

final class CarStateFieldGetterK {
}

final class CarStateNestedFieldGetterD {
}

final class CarViewStateHolder {
}

/**
 * No two classes here share a name, so each is a separate type and none is assignable to another.
 * A null cast to one cannot stand in where another is expected.
 */
final class ChatListener {
}

final class ClickHandler {
}

final class CommentsListKey {
}

final class CommentsListMarker {
}

final class CommentsPresenterAction {
}

final class CreateReviewKey {
}

final class CreateReviewMarker {
}

final class CreationPhotosKey {
}

final class CreationPhotosMarker {
}

final class DateFormats {
}

final class DictionaryOptionKey {
}

final class EquipmentChoiceKey {
}

final class EquipmentChoiceMarker {
}

final class EquipmentHolder {
}

final class EquipmentMultipleChoiceKey {
}

final class EquipmentMultipleChoiceMarker {
}

final class FavoriteAdvertsInjectorBuilder {
}

final class FavoriteSearchesInjectorBuilder {
}

final class FavoritesFactoryTag {
}

final class FavoritesHolder {
}

final class FavoritesInjectorBuilder {
}

/**
 * Removing one of these classes makes every app.di reference to it a compile error, so those
 * errors show where it is used.
 */
final class FilterStore {
}

final class FirstStepCreatingReviewFactoryTag {
}

final class FirstStepCreatingReviewInjectorBuilder {
}

final class FirstStepHolder {
}

final class GenerationOptionSelectionFactoryTag {
}

final class GenerationOptionSelectionInjectorBuilder {
}

final class GenerationSelectFactoryTag {
}

final class GenerationSelectHolder {
}

final class GenerationSelectInjectorBuilder {
}

final class LocationOptionKey {
}

final class MapSchemaListener {
}

final class NameTextChangeListener {
}

final class NavigationHolder {
}

final class NavigationRouterFactoryTag {
}

final class NotificationSettingsFactoryTag {
}

final class NotificationSettingsHolder {
}

final class NotificationSettingsInjectorBuilder {
}

final class OptionCarKey {
}

final class OptionCarModelsKey {
}

final class OptionPriceKey {
}

final class OptionRangeKey {
}

final class OptionValuesKey {
}

final class OptionsEquipmentKey {
}

final class OptionsListKey {
}

final class OptionsNavigationKey {
}

final class PhoneTextChangeListener {
}

final class PremiumPromotionFactoryTag {
}

final class PremiumPromotionHolder {
}

final class PremiumPromotionInjectorBuilder {
}

final class ProfileFactoryTag {
}

final class ProfileHolder {
}

final class ProfileInjectorBuilder {
}

final class ProfileTabHolder {
}

final class RatingDetailsFactoryTag {
}

final class RatingDetailsHolder {
}

final class RegistrationHolder {
}

final class RegistrationRouterFactoryTag {
}

final class ReviewDetailsFactoryTag {
}

final class ReviewDetailsHolder {
}

final class ReviewDetailsInjectorBuilder {
}

final class ReviewListingFactoryTag {
}

final class ReviewListingInjectorBuilder {
}

/**
 * Adding a new class here needs only the declaration. With no members to fill in, the implicit
 * constructor and Object's methods are all it has.
 */
final class ReviewListingInjectorFactory {
}

final class ReviewStatsFactoryTag {
}

final class ReviewStatsHolder2 {
}

final class ReviewStatsInjectorBuilder {
}

final class ReviewStatsInjectorFactory {
}

final class ReviewsFilterArrayDependFactoryTag {
}

final class ReviewsFilterArrayDependHolder {
}

final class ReviewsFilterArrayDependInjectorBuilder {
}

final class ReviewsFilterArrayDependInjectorFactory {
}

final class ReviewsFilterArrayFactoryTag {
}

final class ReviewsFilterArrayHolder {
}

final class ReviewsFilterArrayInjectorBuilder {
}

final class ReviewsFilterArrayInjectorFactory {
}

final class ReviewsFilterArraySearchFactoryTag {
}

final class ReviewsFilterArraySearchHolder {
}

final class ReviewsFilterArraySearchInjectorBuilder {
}

final class ReviewsFilterArraySearchInjectorFactory {
}

final class ReviewsFilterFactoryTag {
}

final class ReviewsFilterHolder {
}

final class ReviewsFilterInjectorBuilder {
}

final class ReviewsFilterInjectorFactory {
}

final class ReviewsFilterObjectFactoryTag {
}

final class ReviewsFilterObjectHolder {
}

final class ReviewsFilterObjectInjectorBuilder {
}

final class ReviewsFilterObjectInjectorFactory {
}

final class ReviewsFilterOptionFactoryTag {
}

final class ReviewsFilterOptionHolder {
}

final class ReviewsFilterOptionInjectorBuilder {
}

final class ReviewsFilterOptionInjectorFactory {
}

final class ReviewsFilterOrderFactoryTag {
}

final class ReviewsFilterOrderHolder {
}

final class ReviewsFilterOrderInjectorBuilder {
}

final class ReviewsFilterOrderInjectorFactory {
}

final class SendAppReviewFactoryTag {
}

final class SendAppReviewInjectorFactory {
}

final class SubscriptionsFactoryTag {
}

final class SubscriptionsHolder {
}

final class SubscriptionsInjectorBuilder {
}

final class SubscriptionsInjectorFactory {
}

final class ThirdStepCreatingReviewFactoryTag {
}

final class ThirdStepCreatingReviewInjectorBuilder {
}

final class ThirdStepCreatingReviewInjectorFactory {
}

final class ThirdStepHolder {
}

final class TypeReviewFactoryTag {
}

final class TypeReviewInjectorBuilder {
}

final class TypeReviewInjectorFactory {
}

final class UserAdvertsFactoryTag {
}

final class UserAdvertsHolder {
}

final class UserAdvertsInjectorBuilder {
}

final class UserAdvertsInjectorFactory {
}

final class UserReviewsFactoryTag {
}

final class UserReviewsInjectorBuilder {
}

final class UserReviewsInjectorFactory {
}

/**
 * Last of the empty classes. Like the rest, it has no behavior of its own: toString, equals and
 * hashCode are Object's, so two instances are never equal to each other.
 */
final class ViewFadeRunnable {
}
