package com.bradatia.www.zhiguo.net;

/**
 * Reply of a MyOkHttp call, delivered on the main thread.
 */
public interface HttpRuselt {
    void setString(String s);

    void seterr(Throwable throwable);
}
