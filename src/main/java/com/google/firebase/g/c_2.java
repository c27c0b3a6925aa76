/*
 * Supplies a g whose a() reports joined "a()/b()" pairs of e entries. The injected set is joined
 * once in the constructor, while the set from the held d_2 is joined again on each a() call and
 * appended after a space. b() registers the component with b_2 as its factory, and b_2 calls the
 * package-private constructor.
 */
package com.google.firebase.g;

import com.google.firebase.components.n;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements g {

  /**
   * Built once from the constructor's set and never changed afterwards.
   */
  private final String a;
  private final d_2 b;

  c_2(Set<e> libraryVersions, d_2 heartBeatInfo) {
    this.a = a(libraryVersions);
    this.b = heartBeatInfo;
  }

  /**
   * The registration declares a dependency through n.b(e.class), so the container can hand b_2 the
   * e set it passes to the constructor.
   */
  public static com.google.firebase.components.d_2<g> b() {
    com.google.firebase.components.d_2.b_2<g> builder = com.google.firebase.components.d_2.a(g.class);
    builder.a(n.b(e.class));
    builder.a(b_2.a());
    return builder.b();
  }

  @Override
  public String a() {
    // With x/1 cached and a second set holding only y/2, the result is "x/1 y/2". An empty second
    // set returns the cached string alone, with no trailing space.
    if (b.a().isEmpty()) {
      return this.a;
    } else {
      return this.a + ' ' + a(b.a());
    }
  }

  // Joins the entries as "first/second", separated by spaces.
  private static String a(Set<e> libraryVersions) {
    StringBuilder builder = new StringBuilder();
    for (Iterator<e> iterator = libraryVersions.iterator(); iterator.hasNext(); ) {
      e component = iterator.next();
      builder.append(component.a()).append('/').append(component.b());
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    // An empty set yields "", and no separator follows the last entry.
    return builder.toString();
  }
}
