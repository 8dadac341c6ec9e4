package com.pridenor.rc2module.network;

import com.pridenor.rc2module.models.LoginResponse;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * OAuth2 token endpoint under the unversioned base URL; all calls post form-encoded fields.
 */
public interface RC2LoginClient {

    @FormUrlEncoded
    @POST("oauth2/token/")
    Observable<LoginResponse> getClientToken(@Header("Pragma") final String pragma,
                                             @Field("grant_type") final String grantType,
                                             @Field("client_id") final String clientId,
                                             @Field("client_secret") final String clientSecret);

    /**
     * Password grant; username and password go in the form body.
     */
    @FormUrlEncoded
    @POST("oauth2/token/")
    Observable<LoginResponse> login(@Header("Pragma") final String pragma,
                                    @Field("grant_type") final String grantType,
                                    @Field("client_id") final String clientId,
                                    @Field("client_secret") final String clientSecret,
                                    @Field("username") final String username,
                                    @Field("password") final String password);

    @FormUrlEncoded
    @POST("oauth2/token/")
    Call<LoginResponse> refreshToken(@Field("grant_type") final String grantType,
                                     @Field("client_id") final String clientId,
                                     @Field("client_secret") final String clientSecret,
                                     @Field("refresh_token") final String refreshToken);

}
