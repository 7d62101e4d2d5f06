package options

import by.dorrinix.ab.activity.subscriptions.controller.OptionsController

/**
 * The listener of a paid feature's option chip: a tap (ViewClickListener mode 9) hands the
 * option's id to its controller's listener.
 */
class OptionListener(@JvmField val controller: OptionsController)
