package io.github.evvovo.vikbot.api

import net.dv8tion.jda.api.entities.Message

/** Base class for custom data attached to messages */
abstract class CustomMessageData(val msg: Message)
