/*
 * Gson target for a login reply. The access token, expiry, token type and refresh token are filled
 * from snake_case JSON keys, and the client value can be set afterwards through setClient.
 */
package com.pridenor.rc2module.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login data transfer object
 *
 */
public class LoginResponse
{
	@Expose
	@SerializedName(value = "access_token")
	private String accessToken;
	@Expose
	@SerializedName(value = "expires_in")
	private String expireIn;
	@Expose
	@SerializedName(value = "token_type")
	private String tokenType;
	@Expose
	@SerializedName(value = "refresh_token")
	private String refreshToken;
	@Expose
	private String client;

	public String getAccessToken()
	{
		return accessToken;
	}

	public String getRefreshToken()
	{
		return refreshToken;
	}

	public String getClient()
	{
		return client;
	}

	public void setClient(String client)
	{
		this.client = client;
	}
}
