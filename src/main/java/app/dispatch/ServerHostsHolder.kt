package app.dispatch

import com.kakao.sdk.common.model.ServerHosts

/** Holds the Kakao SDK's server hosts for the adapter of kind 19. */
class ServerHostsHolder(val hosts: ServerHosts? = null)
