/*
 * Builds the UserApi service once per repository: Retrofit takes its base URL from the host
 * registered under "user.api", converts bodies with the given Moshi instance, and sends calls
 * through the given OkHttp client.
 */
package by.dorrinix.payment.core.backend.repository;

import by.dorrinix.payment.core.backend.UserApi;

import com.squareup.moshi.Moshi;

import config.ApiHosts;

import retrofit2.converter.moshi.MoshiConverterFactory;



import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class UserRepository {

    public final UserApi api;

    public UserRepository(OkHttpClient networkClient, Moshi moshi) {
        ApiHosts apiHosts = ApiHosts.INSTANCE;
        Object service = new Retrofit.Builder().baseUrl(ApiHosts.url("user.api")).addConverterFactory(MoshiConverterFactory.create(moshi)).client(networkClient).build().create(UserApi.class);
        this.api = (UserApi) service;
    }

}
