package com.dordavel.channel.plugin.android.enumerate;

/**
 * Progress of one fetch from the Channel.io API, as the stores report it.
 */
public enum FetchState {
  LOADING, COMPLETE, FAILED, EMPTY;
}
