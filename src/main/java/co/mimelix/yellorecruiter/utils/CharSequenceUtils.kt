/*
 * Finds phone numbers in text with libphonenumber, and reformats text as a phone number, falling
 * back to the original text.
 */
@file:JvmName("CharSequenceUtils")

package co.mimelix.yellorecruiter.utils

import com.google.i18n.phonenumbers.PhoneNumberMatch
import com.google.i18n.phonenumbers.PhoneNumberUtil

import java.util.Locale

private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

/**
 * This searches with US as the default region, POSSIBLE leniency and a try limit of 2, and keeps
 * only the first match.
 */
fun CharSequence.findFirstPhoneNumber(): PhoneNumberMatch? = phoneNumberUtil
        .findNumbers(this, Locale.US.country, PhoneNumberUtil.Leniency.POSSIBLE, 2L)
        .firstOrNull()

/**
 * Note: This will not parse out all extracted numbers in the String parameter
 */
@JvmOverloads
fun CharSequence.formatAsPhoneNumber(format: PhoneNumberUtil.PhoneNumberFormat = PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL): CharSequence =
        (findFirstPhoneNumber()
                ?: "+$this".findFirstPhoneNumber())?.let { phoneNumberUtil.format(it.number(), format) } ?: this
