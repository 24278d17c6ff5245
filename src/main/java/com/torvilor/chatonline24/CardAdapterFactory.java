package com.torvilor.chatonline24;

import app.chat.CardAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless factory; each invoke() call returns a new CardAdapter, so every activity gets its
 * own adapter.
 */
public final class CardAdapterFactory extends Lambda implements Function0 {
    public static final CardAdapterFactory INSTANCE = new CardAdapterFactory();

    @Override
    public final Object invoke() {
        return new CardAdapter();
    }

    public CardAdapterFactory() {
        super(0);
    }
}
