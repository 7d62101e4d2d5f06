/*
 * Connects one of nineteen view types to its presenter through a Moxy PresenterField. The
 * constructor overload chosen at creation fixes kind, and it also fixes the presenter class passed
 * to super. Both providePresenter and bind switch on that same kind. So for each value, the
 * presenter class, the view type cast in bind and the view type cast in providePresenter must stay
 * in step. providePresenter gets the presenter, mostly from a provider held by the view, and
 * copies screen arguments into it. bind casts the view and the presenter and stores the presenter
 * on the view's presenter property.
 */
package by.dorrinix.ab.fragment.car

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper
import by.dorrinix.ab.activity.equipment_multiple.EquipmentMode
import by.dorrinix.ab.fragment.car_location.AdvertOptionCarLocationFragment
import by.dorrinix.ab.fragment.car_location.AdvertOptionCarLocationPresenter
import by.dorrinix.ab.fragment.creation_manufacturer_car.AdvertCreationCarManufacturerFragment
import by.dorrinix.ab.fragment.creation_manufacturer_car.AdvertCreationCarManufacturerPresenter
import by.dorrinix.adverts.fragment.creation_photo.CreationPhotosFragment
import by.dorrinix.adverts.fragment.creation_photo.CreationPhotosPresenter
import by.dorrinix.adverts.fragment.equipment.AdvertCreationEquipmentsFragment
import by.dorrinix.adverts.fragment.equipment.AdvertCreationEquipmentsPresenter
import by.dorrinix.ab.fragment.equipment_choice.EquipmentChoiceFragment
import by.dorrinix.ab.fragment.equipment_choice.EquipmentChoicePresenter
import by.dorrinix.ab.fragment.equipment_filter.AdvertsOptionsEquipmentFragment
import by.dorrinix.ab.fragment.equipment_filter.AdvertsOptionsEquipmentPresenter
import by.dorrinix.ab.fragment.generation_option.GenerationOptionSelectionFragment
import by.dorrinix.ab.fragment.generation_option.GenerationOptionSelectionPresenter
import by.dorrinix.adverts.fragment.option_car.AdvertsOptionCarFragment
import by.dorrinix.adverts.fragment.option_car.AdvertsOptionCarModelsFragment
import by.dorrinix.adverts.fragment.option_car.AdvertsOptionCarPresenter
import by.dorrinix.ab.fragment.option_manufacturer_car.AdvertsOptionCarManufacturerFragment
import by.dorrinix.ab.fragment.option_manufacturer_car.AdvertsOptionCarManufacturerPresenter
import by.dorrinix.adverts.fragment.price_option.AdvertsOptionPriceFragment
import by.dorrinix.adverts.fragment.price_option.AdvertsOptionPricePresenter
import by.dorrinix.adverts.fragment.range_option.AdvertsOptionRangeFragment
import by.dorrinix.adverts.fragment.range_option.AdvertsOptionRangePresenter
import by.dorrinix.ab.fragment.seller.AdvertCreationSellerFragment
import by.dorrinix.ab.fragment.seller.AdvertCreationSellerPresenter
import by.dorrinix.ab.presenter.AdvertsOptionCarModelPresenter
import by.dorrinix.ab.repository.model.AdvertsOption
import by.dorrinix.ab.repository.model.AdvertsOptionLocationArea
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.router.NavigationRouterActivity
import by.dorrinix.ab.router.NavigationRouterPresenter
import by.dorrinix.chat.feature.messaging.DirectChatActivity
import by.dorrinix.chat.feature.messaging.DirectChatPresenter
import by.dorrinix.chat.feature.messaging.PresenterInjector
import by.dorrinix.chat.feature.photos_picker.PhotosPickerActivity
import by.dorrinix.chat.feature.photos_picker.PhotosPickerPresenter
import by.dorrinix.chat.feature.privateChat.ChatActivity
import by.dorrinix.chat.feature.privateChat.ChatPresenter
import by.dorrinix.chat.feature.serviceChat.ServiceChatActivity
import by.dorrinix.chat.feature.serviceChat.ServiceChatPresenter
import by.dorrinix.chat.ChatController
import by.dorrinix.authentication.OnlinerAccountManager
import mode.CreateMode
import moxy.MvpPresenter
import moxy.presenter.PresenterField
import network.NetworkObserver
import advert.AdvertsOptionCar
import app.scheduler.SchedulerProvider

/**
 * Every instance registers under the tag "presenter" with a null presenter id. Only the presenter
 * class and kind differ between instances.
 */
class PresenterFieldBinder : PresenterField<Any> {

    // Selects which view and presenter pair this field binds.
    val kind: Int

    /**
     * The no-argument constructor selects kind 0, the car creation fragment and its presenter.
     */
    constructor() : super("presenter", null, AdvertCreationCarPresenter::class.java) {
        kind = 0
    }

    // The parameter types of the following constructors only select the binding kind.
    constructor(i: Int) : super("presenter", null, AdvertOptionCarLocationPresenter::class.java) {
        kind = 1
    }

    constructor(b: ToStringHelper?) : super("presenter", null, CreationPhotosPresenter::class.java) {
        kind = 3
    }

    constructor(b: CarFragmentStubB?) : super("presenter", null, AdvertCreationEquipmentsPresenter::class.java) {
        kind = 4
    }

    constructor(c: CarFragmentStubC?) : super("presenter", null, AdvertsOptionCarPresenter::class.java) {
        kind = 8
    }

    constructor(d: CarFragmentStubD?) : super("presenter", null, AdvertCreationSellerPresenter::class.java) {
        kind = 13
    }

    constructor(f: CarFragmentStubF?) : super("presenter", null, AdvertsOptionsEquipmentPresenter::class.java) {
        kind = 6
    }

    constructor(g: CarFragmentStubG?) : super("presenter", null, ServiceChatPresenter::class.java) {
        kind = 18
    }

    constructor(h: CarFragmentStubH?) : super("presenter", null, DirectChatPresenter::class.java) {
        kind = 15
    }

    constructor(i: CarFragmentStubI?) : super("presenter", null, ChatPresenter::class.java) {
        kind = 17
    }

    constructor(j: CarFragmentStubJ?) : super("presenter", null, GenerationOptionSelectionPresenter::class.java) {
        kind = 7
    }

    constructor(k: CarFragmentStubK?) : super("presenter", null, NavigationRouterPresenter::class.java) {
        kind = 14
    }

    constructor(l: CarFragmentStubL?) : super("presenter", null, PhotosPickerPresenter::class.java) {
        kind = 16
    }

    constructor(m: CarFragmentStubM?) : super("presenter", null, EquipmentChoicePresenter::class.java) {
        kind = 5
    }

    constructor(n: CarFragmentStubN?) : super("presenter", null, AdvertsOptionCarManufacturerPresenter::class.java) {
        kind = 10
    }

    constructor(o: CarFragmentStubO?) : super("presenter", null, AdvertsOptionRangePresenter::class.java) {
        kind = 12
    }

    constructor(p: CarFragmentStubP?) : super("presenter", null, AdvertsOptionPricePresenter::class.java) {
        kind = 11
    }

    /**
     * Any argument whose static type matches none of the more specific parameter types resolves to
     * this overload and selects kind 2.
     */
    constructor(o: Any?) : super("presenter", null, AdvertCreationCarManufacturerPresenter::class.java) {
        kind = 2
    }

    constructor(e: CarFragmentStubE?) : super("presenter", null, AdvertsOptionCarModelPresenter::class.java) {
        kind = 9
    }

    /**
     * Casts the view and the presenter to the pair fixed by kind and assigns the presenter to the
     * view. A view or presenter of any other type throws ClassCastException.
     */
    override fun bind(view: Any, presenter: MvpPresenter<*>) {
        when (kind) {
            0 -> (view as AdvertCreationCarFragment).presenter = presenter as AdvertCreationCarPresenter
            1 -> (view as AdvertOptionCarLocationFragment).presenter =
                    presenter as AdvertOptionCarLocationPresenter
            2 -> (view as AdvertCreationCarManufacturerFragment).presenter =
                    presenter as AdvertCreationCarManufacturerPresenter
            3 -> (view as CreationPhotosFragment).presenter =
                    presenter as CreationPhotosPresenter
            4 -> (view as AdvertCreationEquipmentsFragment).presenter =
                    presenter as AdvertCreationEquipmentsPresenter
            5 -> (view as EquipmentChoiceFragment).presenter =
                    presenter as EquipmentChoicePresenter
            6 -> (view as AdvertsOptionsEquipmentFragment).presenter =
                    presenter as AdvertsOptionsEquipmentPresenter
            7 -> (view as GenerationOptionSelectionFragment).presenter =
                    presenter as GenerationOptionSelectionPresenter
            8 -> (view as AdvertsOptionCarFragment).presenter =
                    presenter as AdvertsOptionCarPresenter
            9 -> (view as AdvertsOptionCarModelsFragment).presenter =
                    presenter as AdvertsOptionCarModelPresenter
            10 -> (view as AdvertsOptionCarManufacturerFragment).presenter =
                    presenter as AdvertsOptionCarManufacturerPresenter
            11 -> (view as AdvertsOptionPriceFragment).presenter =
                    presenter as AdvertsOptionPricePresenter
            12 -> (view as AdvertsOptionRangeFragment).presenter =
                    presenter as AdvertsOptionRangePresenter
            13 -> (view as AdvertCreationSellerFragment).presenter =
                    presenter as AdvertCreationSellerPresenter
            14 -> (view as NavigationRouterActivity).presenter =
                    presenter as NavigationRouterPresenter
            15 -> (view as DirectChatActivity).presenter =
                    presenter as DirectChatPresenter
            16 -> (view as PhotosPickerActivity).presenter =
                    presenter as PhotosPickerPresenter
            // Kind 18, and any value outside 0 to 17, falls to the else branch, which binds the
            // service chat activity.
            17 -> (view as ChatActivity).presenter =
                    presenter as ChatPresenter
            else -> (view as ServiceChatActivity).presenter =
                    presenter as ServiceChatPresenter
        }
    }

    /**
     * For the fragment kinds, the presenter is read from a provider field on the view and cast to
     * its type. A null result throws through the !! or the non-null cast. Several kinds then copy
     * fragment arguments into the presenter before returning it. Kind 14 returns the activity's
     * own presenter, kind 15 goes through PresenterInjector, and kinds 16 to 18 build a new
     * presenter.
     */
    override fun providePresenter(o: Any): MvpPresenter<*> = when(kind) {
        0 -> {
            val fragment = o as AdvertCreationCarFragment

            (fragment.presenterLazy.get() as AdvertCreationCarPresenter?)
                ?.also { presenter ->
                    if (CreateMode.ADVERT_MODIFICATION == fragment.createMode) {
                        // Only modification mode sets the flag. In every other mode the presenter
                        // keeps whatever value it already had.
                        presenter.shouldLoadManufacturer = true
                    }
                }!!
        }

        1 -> {
            val fragment = o as AdvertOptionCarLocationFragment
            val presenter = fragment.presenter

            // Falls back to COUNTRY when the fragment has no arguments or the key is absent.
            val area = fragment.arguments
                ?.getParcelable<AdvertsOptionLocationArea>("adverts_option_location_area")
                ?: AdvertsOptionLocationArea.COUNTRY

            // The area is written onto the object held in the fragment's presenter property, and
            // this branch returns that same property.
            presenter.area = area

            fragment.presenter
        }

        2 -> {
            val fragment = o as AdvertCreationCarManufacturerFragment

            (fragment.presenterLazy.get() as AdvertCreationCarManufacturerPresenter?)!!
                .apply {
                    // Null when the arguments or the key are missing, and that null is stored as
                    // the selection.
                    val manufacturer = fragment.arguments
                        ?.getParcelable<Dictionary>("advert_car_manufacturer")

                    selectedManufacturer = manufacturer
                }
        }

        // This presenter comes from the fragment's analytics provider rather than a presenterLazy
        // field.
        3 -> {
            val fragment = o as CreationPhotosFragment

            (fragment.analytics.get() as CreationPhotosPresenter?)!!
                .apply {
                    val advertMode = fragment.advertMode

                    // The presenter's createMode mirrors the fragment's advertMode at the moment
                    // the presenter is provided.
                    createMode = advertMode
                }
        }

        // Throws if chooser is null (through !!) or if get() returns null (through the non-null
        // cast).
        4 -> {
            (o as AdvertCreationEquipmentsFragment).chooser!!.get() as AdvertCreationEquipmentsPresenter
        }

        5 -> {
            val fragment = o as EquipmentChoiceFragment

            (fragment.presenterLazy!!.get() as EquipmentChoicePresenter?)
                ?.apply{
                    // This cast is non-null, so the fragment must carry a "mode" argument of type
                    // EquipmentMode, otherwise providing the presenter throws.
                    val mode: EquipmentMode = fragment.arguments?.getSerializable("mode") as EquipmentMode

                    this.mode = mode
                }!!
        }

        6 -> {
            (o as AdvertsOptionsEquipmentFragment).presenterLazy!!.get() as AdvertsOptionsEquipmentPresenter
        }

        7 -> {
            (o as GenerationOptionSelectionFragment).lazyPresenter!!.get() as GenerationOptionSelectionPresenter
        }

        8 -> {
            (o as AdvertsOptionCarFragment).presenterLazy.get() as AdvertsOptionCarPresenter
        }

        9 -> {
            val fragment = o as AdvertsOptionCarModelsFragment

            (fragment.helper.get() as AdvertsOptionCarModelPresenter?)
                ?.apply{
                    val selectedOption = fragment.arguments
                        ?.getParcelable<AdvertsOptionCar>("adverts_option_car")

                    // If the argument is missing, draft, dictionary and modelDetails are all left
                    // null. Otherwise dictionary and modelDetails come from the option's
                    // manufacturer and models.
                    draft = selectedOption
                    dictionary = selectedOption?.manufacturer
                    modelDetails = selectedOption?.models
                }!!
        }

        10 -> {
            val fragment = o as AdvertsOptionCarManufacturerFragment
            val presenter = (fragment.helper.get() as AdvertsOptionCarManufacturerPresenter?)!!
                .apply {
                    val selectedOption = fragment.arguments
                        ?.getParcelable<AdvertsOptionCar>("adverts_option_car")

                    // Unlike kind 9, the whole selected option is stored here, not only its
                    // manufacturer.
                    selectedManufacturer = selectedOption
                }

            presenter
        }

        11 -> {
            (o as AdvertsOptionPriceFragment).presenterLazy.get() as AdvertsOptionPricePresenter
        }

        12 -> {
            val fragment = o as AdvertsOptionRangeFragment
            val presenter = (fragment.presenterLazy.get() as AdvertsOptionRangePresenter?)!!
                .apply{
                    // Read under the key ADVERT_OPTION_TYPE; null when the arguments or the key
                    // are absent.
                    val option = fragment.arguments
                        ?.getParcelable<AdvertsOption>("ADVERT_OPTION_TYPE")

                    this.option = option
                }

            presenter
        }

        13 -> {
            (o as AdvertCreationSellerFragment).presenterFactory!!.get() as AdvertCreationSellerPresenter
        }

        // The activity already holds its presenter, and that presenter is returned unchanged.
        14 -> {
            (o as NavigationRouterActivity).presenter
        }

        15 -> {
            val view = o as DirectChatActivity

            // A new lazy is created on each call, so it simply runs PresenterInjector once for
            // this activity and returns its result. Nothing is cached between calls.
            lazy(LazyThreadSafetyMode.SYNCHRONIZED, PresenterInjector(view)).value as DirectChatPresenter
        }

        16 -> {
            // Each time this kind is provided, a new presenter is built with no dependencies.
            PhotosPickerPresenter()
        }

        // Builds a new chat presenter from the activity's account manager, the chat backend, a new
        // scheduler provider and a connectivity observer for this activity.
        17 -> {
            val view = o as ChatActivity
            val auth = view.accountManager.value as OnlinerAccountManager
            val chatController = ChatController.getBackend()
            val provider = SchedulerProvider()
            val connectivity = NetworkObserver.observeNetworkConnectivity(view)
            // A missing CHAT_GROUP_KEY extra becomes an empty group key rather than null.
            val groupKey = view.getIntent().getStringExtra("CHAT_GROUP_KEY") ?: ""

            // The argument order differs from the service chat branch: here the scheduler provider
            // comes before connectivity.
            ChatPresenter(auth, chatController, provider, connectivity, groupKey)
        }

        else -> {
            // Uses the same dependencies as kind 17 except the group key, and passes connectivity
            // before the scheduler provider.
            val view = o as ServiceChatActivity
            val auth = view.accountManager.value as OnlinerAccountManager
            val chatController = ChatController.getBackend()
            val connectivity = NetworkObserver.observeNetworkConnectivity(view)
            val provider = SchedulerProvider()

            ServiceChatPresenter(auth, chatController, connectivity, provider)
        }
    }

}
