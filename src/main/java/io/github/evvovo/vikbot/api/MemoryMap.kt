/*
 * Stores values with the Instant they were put so they can be expired by age. The set and
 * plusAssign helpers stamp each entry with the current time, keyed by a given key or an idLong.
 * MaintainEvent must be invoked repeatedly to drop stale entries and pass each one to a callback.
 */
package io.github.evvovo.vikbot.api

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import net.dv8tion.jda.api.entities.ISnowflake
import net.dv8tion.jda.api.entities.Message
import net.dv8tion.jda.api.interactions.InteractionHook
import kotlin.time.Duration

fun <K, T> createMemory() = mutableMapOf<K, Pair<Instant, T>>().synchronized_()

/**
 * Defaults to a 15-minute age limit and a callback that does nothing.
 */
fun <K, T> MutableMap<K, Pair<Instant, T>>.maintainEvent(delay: Duration=15.toDuration(DurationUnit.MINUTES), expireFunction: (K, T)->Unit = {_, _->}) = MaintainEvent(delay, expireFunction, this)

fun <K, T> MutableMap<K, Pair<Instant, T>>.set(key: K, value: T) { this.put(key, Clock.System.now() to value) }

operator fun <T: ISnowflake>MutableMap<Long, Pair<Instant, T>>.plusAssign(t: T) { this.put(t.idLong, Clock.System.now() to t) }

/**
 * complete() blocks the calling thread until the original message is fetched.
 */
operator fun MutableMap<Long, Pair<Instant, Message>>.plusAssign(interaction: InteractionHook) = this.plusAssign(interaction.retrieveOriginal().complete())

operator fun <T: CustomMessageData>MutableMap<Long, Pair<Instant, T>>.plusAssign(value: T) { this.put(value.msg.idLong, Clock.System.now() to value) }

/**
 * Run periodically: removes from [map] every entry put longer than [delay] ago, then calls
 * [expireFunction] with each removed key and value.
 */
class MaintainEvent<K, T>(val delay: Duration, val expireFunction: (K, T) -> Unit, val map: MutableMap<K, Pair<Instant, T>>) : () -> Unit {
    override fun invoke() {
        val now = Clock.System.now()
        val expired = synchronized(map) {
            // The age test is strictly greater, so with a 15-minute delay an entry exactly 15
            // minutes old survives; callbacks run after the lock is released.
            map.filterValues { now - it.first > delay }.also { map.keys -= it.keys }
        }
        expired.forEach { (key, value) -> expireFunction(key, value.second) }
    }
}
