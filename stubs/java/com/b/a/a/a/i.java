// Stand-in for the in-app billing library's purchase details; no caller reads its members.
package com.b.a.a.a;

public class i {
	i() {
	}
}
