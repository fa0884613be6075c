/*
 * Checks that a token from sign verifies only under the same username and password. It also checks
 * that verification fails once the expire setting has passed, or when the token is cut short.
 */
package com.github.jaltabex.common.util.security;

import com.github.jaltabex.common.util.thread.ThreadUtil;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SafeSignVerifyUtilTest {

    @Test
    void signedTokenVerifiesForTheSameUser() {
        // Verification uses a separate instance built with the same credentials, so it does not
        // rely on the signing instance's state.
        String token = SafeSignVerifyUtil.builder().username("alice").password("s3cret").build().sign();
        assertTrue(SafeSignVerifyUtil.builder().username("alice").password("s3cret").build().verify(token));
    }

    @Test
    void otherUserOrExpiredTokenFails() {
        // expire(1L) gives this token a short life; the two-second sleep below outlasts it.
        SafeSignVerifyUtil alice = SafeSignVerifyUtil.builder().username("alice").password("s3cret").expire(1L).build();
        String token = alice.sign();
        // Same password, different username: verification fails.
        assertFalse(SafeSignVerifyUtil.builder().username("bob").password("s3cret").build().verify(token));
        ThreadUtil.sleepSeconds(2L);
        assertFalse(alice.verify(token));
    }

    @Test
    void tokenUnderAnotherPasswordOrTruncatedFails() {
        SafeSignVerifyUtil alice = SafeSignVerifyUtil.builder().username("alice").password("s3cret").build();
        String token = alice.sign();
        assertFalse(SafeSignVerifyUtil.builder().username("alice").password("other").build().verify(token));
        // Half of a valid token fails rather than throwing.
        assertFalse(alice.verify(token.substring(0, token.length() / 2)));
    }
}
