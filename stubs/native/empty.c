/*
 * Stand-in for the native libraries that CmgameApplication loads and the Java side never calls:
 * libmegjb (code 1's billing), libKTAccountmanager, libKTFriendship and libKTLeaderboard
 * (Kryptanium's SDK). Each is built from this file empty, so that System.loadLibrary finds it.
 */
