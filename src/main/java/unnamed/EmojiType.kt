/*
 * Eight emoji kinds; declaration order fixes each constant's ordinal.
 */
package unnamed

enum class EmojiType {
    HeartSymbol,
    HundredSymbol,
    ClappingHands,
    RaisedFist,
    VictoryHand,
    WavingHand,
    FaceWithTearsOfJoy,
    PersistentRaisedHand
}
