package com.galranix.maps.mid.mcpe.rest;

import com.galranix.maps.mid.mcpe.model.CrossApiModel;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The cross API, below the base URL that MainActivity gives.
 */
public interface ApiInterface {

    @GET("crossapi")
    Call<CrossApiModel> getCrossApi();
}
