/*
 * Runs a location request against a connected client: the constructor keeps the listener holder
 * and the LocationRequest, and doExecute wraps the holder in an e_2 and passes both, plus
 * g_2.c(this), to the client's h call.
 */
package app.location;

import com.google.android.gms.location.LocationRequest;

import app.location.a0_2;
import app.location.e_2;
import app.location.f_2;
import app.location.g_2;

final class LocationRequestExecutor extends f_2 {

  final com.google.android.gms.common.api.internal.k_2 callback;
  final LocationRequest request;

  LocationRequestExecutor(g_2 callbackFactory, com.google.android.gms.common.api.f_2 apiClient, com.google.android.gms.common.api.internal.k_2 listenerHolder, LocationRequest locationRequest) {
    super(apiClient);
    this.callback = listenerHolder;
    this.request = locationRequest;
  }

  @Override
  protected final void doExecute(com.google.android.gms.common.api.a_2.b_2 client) {
    // The cast throws ClassCastException if the client passed in is not an a0_2.
    a0_2 locationClient = (a0_2) client;
    e_2 listenerWrapper = new e_2(this.callback);
    LocationRequest locationRequest = this.request;
    locationClient.h(listenerWrapper, locationRequest, g_2.c(this));
  }
}
