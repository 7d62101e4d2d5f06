package by.dorrinix.ab.activity.reviews_filter.`object`

import app.binding.EquipmentChoiceBinding

/**
 * Создает привязку к разметке фрагмента фильтра отзывов по объекту.
 */
class ArgumentsProvider(private val fragment: ReviewsFilterObjectFragment) : () -> EquipmentChoiceBinding {

    /**
     * Привязывает разметку к представлению фрагмента.
     *
     * @return привязка разметки
     */
    override fun invoke(): EquipmentChoiceBinding {
        // requireView throws if the fragment view is not created yet or is already destroyed.
        return EquipmentChoiceBinding.bind(fragment.requireView())
    }
}
