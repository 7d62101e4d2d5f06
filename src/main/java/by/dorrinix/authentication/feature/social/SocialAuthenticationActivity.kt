/*
 * Concrete activity adding nothing to AbstractSocialAuthenticationActivity, so all behaviour comes
 * from it.
 */
package by.dorrinix.authentication.feature.social

class SocialAuthenticationActivity : AbstractSocialAuthenticationActivity()
