package cn.valdetix.liaoning;

public final class R {
}
