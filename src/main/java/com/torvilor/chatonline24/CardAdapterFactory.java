package com.torvilor.chatonline24;

import d.j.a.a_2;
import d.j.b.h;

import app.chat.CardAdapter;

/**
 * Shared stateless factory; each a() call returns a new CardAdapter, so every activity gets its
 * own adapter.
 */
public final class CardAdapterFactory extends h implements a_2 {
    public static final CardAdapterFactory INSTANCE = new CardAdapterFactory();

    @Override
    public final Object a() {
        return new CardAdapter();
    }

    public CardAdapterFactory() {
        super(0);
    }
}
