/*
 * Singleton factory whose a(container) creates a c_2 from the container's set of e entries and the
 * value of d_2.b().
 */
package com.google.firebase.g;

final class b_2 implements com.google.firebase.components.g {
  private static final b_2 a = new b_2();

  private b_2() {}

  public static com.google.firebase.components.g a() {
    return a;
  }

  @Override
  public Object a(com.google.firebase.components.e componentContainer) {
    return new c_2(
        componentContainer.b(e.class), d_2.b());
  }
}
