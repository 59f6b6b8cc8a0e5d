/*
 * Extensions over JDA and the standard library for text-channel lookup by id, ThreadLocal-backed
 * delegated properties, synchronized maps, and checking whether a user is the bot itself.
 */
package io.github.evvovo.vikbot.api

import java.util.Collections

import kotlin.reflect.KProperty

import net.dv8tion.jda.api.entities.User
import net.dv8tion.jda.api.entities.channel.attribute.IGuildChannelContainer
import net.dv8tion.jda.api.entities.channel.concrete.TextChannel

/** Alias for [IGuildChannelContainer.getTextChannelById] */
fun IGuildChannelContainer<*>.getTextChannelById(channelId: Long): TextChannel? = getTextChannelById(channelId)


/**
 * Lets a ThreadLocal back a property declared with "by", so each thread reads and writes its own
 * value.
 */
operator fun <T> ThreadLocal<T>.getValue(thisRef: Any?, property: KProperty<*>) = get()
operator fun <T> ThreadLocal<T>.setValue(thisRef: Any?, property: KProperty<*>, value: T) = set(value)


fun <K, V> MutableMap<K, V>.synchronized_(): MutableMap<K, V> {
    return Collections.synchronizedMap(this)
}

/**
 * Compares ids rather than object identity, so any User instance for the bot's account matches.
 */
val User.isMe get() = idLong == jda.selfUser.idLong
val User.isNotMe get() = !isMe
