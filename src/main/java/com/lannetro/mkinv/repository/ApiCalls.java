package com.lannetro.mkinv.repository;

import com.lannetro.mkinv.repository.data.bank.BankResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Network calls. The address is passed whole, so it need not be under Constant.BASE_URL.
 */
public interface ApiCalls {
    @GET
    Call<BankResponse> getBankDetails(@Url String url);
}
