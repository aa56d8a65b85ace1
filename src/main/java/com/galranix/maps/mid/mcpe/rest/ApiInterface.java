package com.galranix.maps.mid.mcpe.rest;

import com.galranix.maps.mid.mcpe.model.CrossApiModel;

import g.b_2;
import retrofit2.http.GET;

/**
 * The cross API, below the base URL that MainActivity gives.
 */
public interface ApiInterface {

    @GET("crossapi")
    b_2<CrossApiModel> getCrossApi();
}
