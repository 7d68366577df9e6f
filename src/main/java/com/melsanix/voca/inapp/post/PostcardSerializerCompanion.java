/*
 * Hands serializer lookup on to the companion of PostBoxViewModel.PostBoxReceiveCount, so holders
 * of this object get that type's KSerializer.
 */
package com.melsanix.voca.inapp.post;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PostcardSerializerCompanion {
    /**
     * PostBoxReceiveCountSerializer를 반환합니다.
     *
     * @return PostBoxReceiveCountSerializer 인스턴스
     */

    @NotNull
    public final KSerializer serializer() {
        return PostBoxViewModel.PostBoxReceiveCount.Companion.serializer();
    }
}
