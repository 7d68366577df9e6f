package seltalor;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Holds the fixed set of Famous entries as one static field. The class is abstract only so it
 * cannot be instantiated with new; it declares no abstract methods, and all access goes through
 * the static field. The table is built once, when the class is first initialized, and every caller
 * then shares that same list.
 */
abstract public class Quotes {
  final public static List quotes =
      CollectionsKt.listOf(new Famous[] {
          new Famous(
              "\u201cI love you\u201d begins by I, but it ends up by you.",
              "\u201c\ub098\ub294 \ub108\ub97c \uc0ac\ub791\ud574\u201d\ub294 \u201c\ub098\u201d\ub77c\ub294 \ub2e8\uc5b4\ub85c \uc2dc\uc791\ud558\uc9c0\ub9cc, \u201c\ub108\u201d\ub77c\ub294 \ub2e8\uc5b4\ub85c \ub05d\ub09c\ub2e4.",
              "- Charles de Leusse"),
          new Famous(
              "A bad workman always blames his tools.",
              "\uc11c\ud22c\ub978 \ubaa9\uc218\uac00 \uc5f0\uc7a5 \ud0d3\uc744 \ud55c\ub2e4.", ""),
          new Famous(
              "A broken hand works, but not a broken heart.",
              "\ubd80\ub7ec\uc9c4 \uc190\uc740 \uace0\uce60 \uc218 \uc788\uc9c0\ub9cc, \uc0c1\ucc98\ubc1b\uc740 \ub9c8\uc74c\uc740 \uc5b4\ucc0c\ud560 \ub3c4\ub9ac\uac00 \uc5c6\ub2e4.",
              "- The Persian proverb"),
          new Famous(
              "A day without laughter is a day wasted.",
              "\uc6c3\uc74c \uc5c6\ub294 \ud558\ub8e8\ub294 \ub0ad\ube44\ud55c \ud558\ub8e8\ub2e4.", ""),
          new Famous(
              "A friend in power is a friend lost.",
              "\ud798 \uc788\uc744 \ub54c \uce5c\uad6c\ub294 \uce5c\uad6c\uac00 \uc544\ub2c8\ub2e4.", "- Henry Adams"),
          new Famous(
              "A full belly is the mother of all evil.",
              "\ubc30\ubd80\ub978 \uac83\uc774 \ubaa8\ub4e0 \uc545\uc758 \uc5b4\uba38\ub2c8\uc774\ub2e4.", ""),
          new Famous(
              "A gift in season is a double favor to the needy.",
              "\ud544\uc694\ud560 \ub54c \uc8fc\ub294 \uac83\uc740 \ud544\uc694\ud55c \uc790\uc5d0\uac8c \ub450\ubc30\uc758 \uc740\ud61c\uac00 \ub41c\ub2e4.",
              ""),
          new Famous(
              "A good traveler has no fixed plans and is not intent on arriving.",
              "\uc88b\uc740 \uc5ec\ud589\uc790\ub294 \uc815\ud574\uc9c4 \uacc4\ud68d\uc774 \uc5c6\uace0 \ub3c4\ucc29\ud558\ub294\ub370 \uc9d1\ucc29\ud558\uc9c0 \uc54a\ub294\ub2e4.",
              "- Lao Tzu"),
          new Famous(
              "A hungry man is not a free man.",
              "\ubc30\uace0\ud508 \uc0ac\ub78c\uc740 \uc790\uc720\ub85c\uc6b4 \uc0ac\ub78c\uc774 \uc544\ub2c8\ub2e4.",
              "- Adlai Stevenson"),
          new Famous(
              "A little progress each day adds up to big results.\u00a0",
              "\ub9e4\uc77c \uc870\uae08\uc529 \ud558\ub294 \uac8c \ubaa8\uc5ec \ud070 \uacb0\uacfc\uac00 \ub41c\ub2e4.\u00a0",
              ""),
          new Famous(
              "A man that has no virtue in himself, ever envies virtue in others.",
              "\uc790\uae30\uc5d0\uac8c \ub355\uc774 \uc5c6\ub294 \uc790\ub294 \ud0c0\uc778\uc758 \ub355\uc744 \uc2dc\uae30\ud55c\ub2e4.",
              ""),
          new Famous(
              "A man\u2019s friendships are one of the best measures of his worth.",
              "\ud55c \uc0ac\ub78c\uc758 \uc778\uac04\uad00\uacc4\ub294 \uadf8 \uc0ac\ub78c\uc744 \ud3c9\uac00\ud560 \uc218 \uc788\ub294 \uc88b\uc740 \uae30\uc900 \uc911 \ud558\ub098\uc774\ub2e4.",
              "- Charles Darwin"),
          new Famous(
              "A mind troubled by doubt cannot focus on the course\u00a0of\u00a0victory.\u00a0",
              "\uc758\uc2ec\uc73c\ub85c \uac00\ub4dd \ucc2c \ub9c8\uc74c\uc740 \uc2b9\ub9ac\ub85c\uc758 \uc5ec\uc815\uc5d0 \uc9d1\uc911\ud560 \uc218 \uc5c6\ub2e4.\u00a0",
              "- Arthur Golden"),
          new Famous(
              "A minute's success pays the failure of years.",
              "\ub2e8 1\ubd84\uc758 \uc131\uacf5\uc774 \uba87 \ub144 \ub3d9\uc548\uc758 \uc2e4\ud328\ub97c \ubcf4\uc0c1\ud55c\ub2e4.",
              ""),
          new Famous(
              "A poet is the painter of the soul.",
              "\uc2dc\uc778\uc740 \uc601\ud63c\uc758 \ud654\uac00\uc774\ub2e4.", ""),
          new Famous(
              "A real friend is one who walks in when the rest of the world walks out.",
              "\ucc38\ub41c \uce5c\uad6c\ub294 \uc138\uc0c1\uc774 \ub2f9\uc2e0\uc5d0\uac8c \ub4f1 \ub3cc\ub9b4 \ub54c \ub2f9\uc2e0\uc5d0\uac8c \ub2e4\uac00\uc624\ub294 \uc0ac\ub78c\uc774\ub2e4.",
              "- Walter Winchell"),
          new Famous(
              "A rolling stone gathers no moss.",
              "\uad6c\ub974\ub294 \ub3cc\uc5d4 \uc774\ub07c\uac00 \ub07c\uc9c0 \uc54a\ub294\ub2e4.", ""),
          new Famous(
              "A single day is enough to make us a little larger.",
              "\uc6b0\ub9ac\ub97c \uc870\uae08 \ud06c\uac8c \ub9cc\ub4dc\ub294\ub370 \uac78\ub9ac\ub294 \uc2dc\uac04\uc740 \ub2e8 \ud558\ub8e8\uba74 \ucda9\ubd84\ud558\ub2e4.",
              "- Paul Klee"),
          new Famous(
              "A writer must refuse to allow himself to be transformed into an institution.",
              "\uc791\uac00\ub294 \uc2a4\uc2a4\ub85c \uc81c\ub3c4\ud654\ub418\uae30\ub97c \uac70\ubd80\ud574\uc57c \ud55c\ub2e4.",
              "- Jean"),
          new Famous(
              "Absence makes the heart grow fonder.",
              "\ub5a8\uc5b4\uc838 \uc788\uc73c\uba74 \uc815\uc774 \ub354 \uae4a\uc5b4\uc9c4\ub2e4.", ""),
          new Famous(
              "Accurst be he that first invented war.",
              "\uc804\uc7c1\uc744 \ucc98\uc74c \uc0dd\uac01\ud574\ub0b8 \uc790\ub294 \uc800\uc8fc\ub97c \ubc1b\uc744\uc9c0\uc5b4\ub2e4.",
              "- Christopher Marlowe"),
          new Famous(
              "Action is the foundational key to all success.",
              "\uc2e4\ud589\uc740 \ubaa8\ub4e0 \uc131\uacf5\uc758 \uae30\ubcf8\uc801\uc778 \uc694\uc18c\uc774\ub2e4.",
              "- Pablo Picasso"),
          new Famous(
              "Action springs not from thought, but from a readiness for responsibility.",
              "\uc2e4\ucc9c\uc740 \uc0dd\uac01\uc5d0\uc11c \ub098\uc624\ub294 \uac83\uc774 \uc544\ub2c8\ub77c \ucc45\uc784\uc9c8 \uc900\ube44\ub97c \ud558\ub294\ub370\uc11c \ub098\uc628\ub2e4.",
              "- Dietrich Bonhoeffer"),
          new Famous(
              "Actions speak louder than words.",
              "\uc2e4\ucc9c\uc774 \uc231\ud55c \ub9d0\ubcf4\ub2e4 \uc911\uc694\ud569\ub2c8\ub2e4.", ""),
          new Famous(
              "Age is no guarantee of maturity.\u00a0",
              "\ub098\uc774\uac00 \uc131\uc219\uc744 \ubcf4\uc7a5\ud558\uc9c0\ub294 \uc54a\ub294\ub2e4.\u00a0",
              "- Lawana Blackwell"),
          new Famous(
              "All fortune is to be conquered by bearing it.",
              "\ubaa8\ub4e0 \uc6b4\uba85\uc740 \uadf8\uac83\uc744 \uc778\ub0b4\ud568\uc73c\ub85c\uc368 \uadf9\ubcf5\ud574\uc57c \ud55c\ub2e4.",
              ""),
          new Famous(
              "All good things must come to an end.",
              "\uc88b\uc740 \uac74 \ubaa8\ub450 \ub05d\ub098\uae30 \ub9c8\ub828\uc774\ub2e4", ""),
          new Famous(
              "All good things which exist are the fruits of originality.",
              "\ud604\uc874\ud558\ub294 \ubaa8\ub4e0 \ud6cc\ub96d\ud55c \uac83\ub4e4\uc740 \ub3c5\ucc3d\ub825\uc758 \uacb0\uc2e4\uc774\ub2e4.",
              ""),
          new Famous(
              "All great changes are preceded by chaos.",
              "\ubaa8\ub4e0 \uc704\ub300\ud55c \ubcc0\ud654\ub294 \ud63c\ub3c8\uc5d0\uc11c \uc628\ub2e4.",
              "- Deepak Chopra"),
          new Famous(
              "All our dreams can come true, if we have the courage to pursue them.",
              "\ubaa8\ub4e0 \uafc8\uc740 \uc6b0\ub9ac\uac00 \ucd94\uad6c\ud558\ub294 \uc6a9\uae30\ub97c \uac00\uc9c4\ub2e4\uba74 \uc774\ub8f0 \uc218 \uc788\ub2e4.",
              ""),
          new Famous(
              "All progress takes place outside the comfort zone.",
              "\ubaa8\ub4e0 \uc131\uacfc\ub294 \uc694\ub839\uc744 \ud53c\uc6b0\uc9c0 \uc54a\uc744 \ub54c \uc0dd\uae34\ub2e4.",
              "- Michael John Bobak"),
          new Famous(
              "All that is straight lies. All truth is crooked; time itself is a circle.",
              "\uace7\uc740 \uac83\uc740 \ud55c\uacb0 \uac19\uc774 \uc18d\uc778\ub2e4. \uc9c4\ub9ac\ub294 \ud558\ub098 \uac19\uc774 \uad7d\uc5b4 \uc788\uc73c\uba70, \uc2dc\uac04 \uc790\uccb4\ub3c4 \ub465\uadfc \uace0\ub9ac\ub2e4.",
              "- Friedrich Nietzsche"),
          new Famous(
              "All that really belongs to us is time; even he who has nothing else has that.",
              "\uc6b0\ub9ac\uac00 \uc9c4\uc815\uc73c\ub85c \uc18c\uc720\ud558\ub294 \uac83\uc740 \uc2dc\uac04\ubfd0\uc774\ub2e4. \uac00\uc9c4 \uac83\uc774 \ub2ec\ub9ac \uc544\ubb34\uac83\ub3c4 \uc5c6\ub294 \uc774\uc5d0\uac8c\ub3c4 \uc2dc\uac04\uc740 \uc788\ub2e4.",
              "- Baltasar Gracian"),
          new Famous(
              "All we have is now.",
              "\uc6b0\ub9ac\uac00 \uac00\uc9c4 \uac83\uc740 \uc9c0\uae08 \ubfd0\uc774\uc57c.", ""),
          new Famous(
              "All you need in this life is ignorance and confidence, then success is sure.",
              "\uc0b6\uc5d0 \ud544\uc694\ud55c \uac83\uc740 \ubb34\uc9c0\uc640 \uc790\uc2e0\uac10\uc774\ub2e4. \uadf8\ub807\ub2e4\uba74 \uc131\uacf5\uc740 \ud655\uc2e4\ud558\ub2e4.",
              "- Mark Twain"),
          new Famous(
              "Almost anything you do is insignificant, But it is very important that you do it.",
              "\ub2f9\uc2e0\uc774 \ud558\ub294 \uac70\uc758 \ubaa8\ub4e0 \uc77c\uc740 \uc0ac\uc18c\ud558\ub2e4. \ud558\uc9c0\ub9cc \ub2f9\uc2e0\uc774 \uadf8 \uc77c\uc744 \ud55c\ub2e4\ub294 \uac83\uc740 \ub300\ub2e8\ud788 \uc911\uc694\ud558\ub2e4.",
              "- Mahatma Gandhi"),
          new Famous(
              "Although the world is full of suffering, it is full also of the overcoming of it.",
              "\uc138\uc0c1\uc740 \uace0\ud1b5\uc73c\ub85c \uac00\ub4dd\ud558\uc9c0\ub9cc, \ud55c\ud3b8 \uadf8\uac83\uc744 \uc774\uaca8\ub0b4\ub294 \uc77c\ub85c\ub3c4 \uac00\ub4dd \ucc28 \uc788\ub2e4.",
              "- Helen Keller"),
          new Famous(
              "An unhurried sense of time is in itself a form of wealth.",
              "\uc2dc\uac04\uc5d0 \ub300\ud55c \ub290\uae0b\ud55c \ud0dc\ub3c4\ub294 \ubcf8\uc9c8\uc801\uc73c\ub85c \ud48d\uc694\uc758 \ud55c \ud615\ud0dc\uc774\ub2e4.",
              "- Bonnie Friedman"),
          new Famous(
              "And in the end, the love you take is equal to the love you make.",
              "\uacb0\uad6d, \ub2f9\uc2e0\uc774 \uac16\uac8c \ub420 \uc0ac\ub791\uc740 \ub2f9\uc2e0\uc774 \ub9cc\ub4dc\ub294 \uc0ac\ub791\uc785\ub2c8\ub2e4.",
              "- The Beatles"),
          new Famous(
              "Anyone can be anything.",
              "\ub204\uad6c\ub4e0\uc9c0 \uc6d0\ud558\ub294 \uac83\uc744 \uc774\ub8f0 \uc218 \uc788\uc5b4.", "- Zootopia"),
          new Famous(
              "Anything is possible.", "\ubb34\uc5c7\uc774\ub4e0 \uac00\ub2a5\ud569\ub2c8\ub2e4.", ""),
          new Famous(
              "Anything you're good at contributes to happiness.",
              "\ub2f9\uc2e0\uc774 \uc798\ud558\ub294 \uc77c\uc774\ub77c\uba74 \ubb34\uc5c7\uc774\ub098 \ud589\ubcf5\uc5d0 \ub3c4\uc6c0\uc774 \ub41c\ub2e4.",
              "- Bertrand Russell"),
          new Famous(
              "Appearances are deceptive.", "\uc678\ubaa8\ub294 \uc18d\uc784\uc218\uc774\ub2e4.", ""),
          new Famous(
              "Art produces ugly things which frequently become beautiful with time.",
              "\uc608\uc220\uc774 \ub9cc\ub4dc\ub294 \ucd94\ud55c \uac83\ub4e4\uc740 \uc885\uc885 \uc2dc\uac04\uc774 \ud750\ub974\uba74\uc11c \uc544\ub984\ub2e4\uc6cc\uc9c4\ub2e4.",
              "- Jean Cocteau"),
          new Famous(
              "Ask not what your country can do for you; ask what you can do for your country.",
              "\uad6d\uac00\uac00 \ub2f9\uc2e0\uc744 \uc704\ud574 \ubb34\uc5c7\uc744 \ud560 \uc218 \uc788\ub294\uc9c0 \ubb3b\uc9c0 \ub9d0\uace0 \ub2f9\uc2e0\uc774 \uad6d\uac00\ub97c \uc704\ud574 \ubb34\uc5c7\uc744 \ud560 \uc218 \uc788\ub294\uc9c0 \ubb3c\uc5b4\ubcf4\ub77c.",
              "- John F. Kennedy"),
          new Famous(
              "Asking costs nothing.", "\uc9c8\ubb38\uc5d0\ub294 \ub3c8\uc774 \ub4e4\uc9c0 \uc54a\ub294\ub2e4.",
              ""),
          new Famous(
              "At 20 years of age the will reigns, at 30 the wit, at 40 the judgement.",
              "20\ub300\uc5d0\ub294 \uc758\uc9c0, 30\ub300\uc5d0\ub294 \uae30\uc9c0, 40\ub300\uc5d0\ub294 \ud310\ub2e8\uc774 \uc9c0\ubc30\ud55c\ub2e4.",
              "- Benjamin Franklin"),
          new Famous(
              "Attitude is everything.",
              "\ubaa8\ub4e0 \uac83\uc740 \ud0dc\ub3c4\uc5d0 \ub2ec\ub824\uc788\uc2b5\ub2c8\ub2e4.", ""),
          new Famous(
              "Be all you can be.",
              "\ub124\uac00 \ub420 \uc218 \uc788\ub294 \ubaa8\ub4e0\uac83\uc774 \ub418\uc5b4\ub77c.", ""),
          new Famous(
              "Be gentle first with yourself.",
              "\uc790\uae30\uc790\uc2e0\uc5d0\uac8c \uba3c\uc800 \uc628\ud654\ud574\uc838\ub77c.", ""),
          new Famous(
              "Be poor, humble and driven. Don't be afraid to shift or pivot.",
              "\uac08\ub9dd\ud558\uace0, \uacb8\uc190\ud558\uace0, \uc5f4\uc815\uc744 \uac00\uc838\ub77c. \uc2e4\ud328\ud558\uace0 \ub118\uc5b4\uc9c0\ub294 \uac83\uc744 \ub450\ub824\uc6cc\ud558\uc9c0 \ub9c8\ub77c.",
              "- Alex Rodriguez"),
          new Famous(
              "Be the change that you wish to see in the world.",
              "\uc138\uc0c1\uc5d0 \ubcc0\ud654\ub97c \ub9cc\ub4e4\uae30 \uc704\ud574\uc11c\ub294 \uc2a4\uc2a4\ub85c \ubcc0\ud654\uc758 \uc8fc\uccb4\uac00 \ub418\uc5b4\ub77c.",
              "- Mahatma Gandhi"),
          new Famous(
              "Be true to thyself.", "\uc790\uae30 \uc790\uc2e0\uc5d0\uac8c \uc194\uc9c1\ud574\uc838\ub77c.", ""),
          new Famous(
              "Be yourself; everyone else is already taken.",
              "\uc790\uc2e0\uc774 \ub418\uc5b4\ub77c. \ub2e4\ub978 \ubaa8\ub4e0 \uc0ac\ub78c\uc740 \uc774\ubbf8 \ucc28\uc9c0\ub418\uc5c8\ub2e4.",
              "- Oscar Wilde"),
          new Famous(
              "Beauty begins the moment you decided to be yourself.",
              "\uc544\ub984\ub2e4\uc6c0\uc740 \uc790\uc2e0\uc774 \uc790\uc2e0\uc744 \uc778\uc815\ud558\ub294 \uc21c\uac04\ubd80\ud130 \uc2dc\uc791\ub41c\ub2e4.",
              "- Coco Chanel"),
          new Famous(
              "Behind the cloud is the sun still shining.\u00a0",
              "\uad6c\ub984 \ub4a4\uc5d4 \uc5ec\uc804\ud788 \ud0dc\uc591\uc774 \ube5b\ub098\uace0 \uc788\ub2e4.\u00a0",
              ""),
          new Famous(
              "Being happy never goes out of style.",
              "\uc990\uac70\uc6c0\uc740 \uc601\uc6d0\ud788 \uc720\ud589\uc5d0 \ub4a4\ub5a8\uc5b4\uc9c0\uc9c0 \uc54a\ub294\ub2e4.",
              "- Lilly Pulitzer"),
          new Famous(
              "Believe in yourself.", "\ub108 \uc790\uc2e0\uc744 \ubbff\uc5b4\ub77c.", ""),
          new Famous(
              "Believe you can and you're halfway there.",
              "\ud560 \uc218 \uc788\ub2e4\uace0 \ubbff\uc73c\uba74 \uc774\ubbf8 \uc808\ubc18\uc740 \uc131\uacf5\ud55c \uac83\uc774\ub2e4.",
              ""),
          new Famous(
              "Better a broken diet than no diet that at all.\u00a0",
              "\ub2e4\uc774\uc5b4\ud2b8\ub97c \ud558\ub294 \uac8c \uc548 \ud558\ub294 \uac83\ubcf4\ub2e4 \ub0ab\ub2e4.\u00a0",
              ""),
          new Famous(
              "Better is to bow than break.",
              "\ubd80\ub7ec\uc9c0\ub294 \uac83\ubcf4\ub2e4 \uad7d\ub294 \uac83\uc774 \ub0ab\ub2e4.", ""),
          new Famous(
              "Better late than never.\u00a0",
              "\uc544\uc608 \uc548\ud558\ub294 \uac83\ubcf4\ub2e8 \ub2a6\uac8c\ub77c\ub3c4 \ud558\ub294 \uac8c \ub0ab\ub2e4.\u00a0",
              ""),
          new Famous(
              "Better the last smile than the first laughter.",
              "\ucc98\uc74c\uc758 \ud070 \uc6c3\uc74c\ubcf4\ub2e4 \ub9c8\uc9c0\ub9c9\uc758 \ubbf8\uc18c\uac00 \ub354 \uc88b\ub2e4.",
              ""),
          new Famous(
              "Books are ships which pass through the vast seas of time.",
              "\ucc45\uc774\ub780 \ub113\uace0 \ub113\uc740 \uc2dc\uac04\uc758 \ubc14\ub2e4\ub97c \uc9c0\ub098\uac00\ub294 \ubc30\ub2e4.",
              ""),
          new Famous(
              "Bravery is the capacity to perform properly even when scared half to death.",
              "\uc6a9\uae30\ub294 \ub450\ub824\uc6c0\uc73c\ub85c \uac70\uc758 \uc8fd\uc5b4\ubc84\ub9b0 \uc0c1\ud0dc\uc5d0\uc11c\ub3c4 \uc62c\ubc14\ub974\uac8c \ud589\ub3d9\ud560 \uc218 \uc788\ub294 \ub2a5\ub825\uc785\ub2c8\ub2e4.",
              ""),
          new Famous(
              "Business? It's quite simple. It's other people's money.",
              "\uc0ac\uc5c5? \uadf8\uac74 \uc544\uc8fc \uac04\ub2e8\ud558\ub2e4. \ub2e4\ub978 \uc0ac\ub78c\ub4e4\uc758 \ub3c8\uc774\ub2e4.",
              "- Alexandre Dumas"),
          new Famous(
              "But I know, somehow, that only when it is dark enough can you see the stars.\u00a0",
              "\ud558\uc9c0\ub9cc \uc5ec\ub7ec\ubd84\ub4e4\uc774 \ucda9\ubd84\ud788 \uc5b4\ub450\uc6b8 \ub54c\ub9cc \ubcc4\ub4e4\uc744 \ubcfc \uc218 \uc788\ub2e4\ub294 \uac83\uc744 \uc555\ub2c8\ub2e4.\u00a0",
              "- Martin Luther King, Jr"),
          new Famous(
              "But the thing that makes Woody special is he will never give up on you, ever.",
              "\uc6b0\ub514\uac00 \ud2b9\ubcc4\ud55c \uc774\uc720\ub294 \uadf8\uac00 \uc808\ub300 \ub108\ub97c \ud3ec\uae30\ud558\uc9c0 \uc54a\uc744 \uac83\uc774\uae30 \ub54c\ubb38\uc774\uc57c.",
              "- Toy Story"),
          new Famous(
              "By doubting we come at the truth.",
              "\uc758\uc2ec\ud568\uc73c\ub85c\uc368 \uc6b0\ub9ac\ub294 \uc9c4\ub9ac\uc5d0 \ub3c4\ub2ec\ud55c\ub2e4.", ""),
          new Famous(
              "By falling, we learn to walk safely.",
              "\ub118\uc5b4\uc9d0\uc73c\ub85c\uc368 \uc548\uc804\ud558\uac8c \uac77\ub294 \ubc95\uc744 \ubc30\uc6b4\ub2e4.",
              ""),
          new Famous(
              "Calendars are for careful people, not passionate ones.",
              "\ub2ec\ub825\uc740 \uc5f4\uc815\uc801\uc778 \uc774\ub4e4\uc774 \uc544\ub2c8\ub77c, \uc2e0\uc911\ud55c \uc774\ub4e4\uc744 \uc704\ud55c \uac83\uc774\ub2e4.",
              "- Chuck Sigars"),
          new Famous(
              "Change is inevitale. Growth is optional.",
              "\ubcc0\ud654\ub294 \ubd88\uac00\ud53c\ud558\uc9c0\ub9cc, \uc131\uc7a5\uc740 \uc120\ud0dd\uc801\uc774\ub2e4.",
              ""),
          new Famous(
              "Change the way you look at things and the things you look at change.",
              "\ub2f9\uc2e0\uc774 \uc138\uc0c1\uc744 \ubc14\ub77c\ubcf4\ub294 \ubc29\ubc95\uc744 \ubc14\uafb8\uba74 \ub2f9\uc2e0\uc774 \ubcf4\ub294 \uc138\uc0c1\uc740 \ub2ec\ub77c\uc9c8 \uac83\uc774\ub2e4.",
              "- Wayne Dyer"),
          new Famous(
              "Change the world by being yourself.",
              "\uc790\uc2e0\uc774 \ub428\uc73c\ub85c\uc368 \uc138\uc0c1\uc744 \ubc14\uafd4\ub77c.", "- Amy Poehler"),
          new Famous(
              "Change your mind change your body.",
              "\uc0dd\uac01\uc774 \ubc14\ub00c\uba74 \ubab8\ub3c4 \ubc14\ub010\ub2e4.\u00a0", ""),
          new Famous(
              "Common sense is the collection of prejudices acquired by age .",
              "\uc0c1\uc2dd\uc740 18\uc138 \ub54c\uae4c\uc9c0 \ud6c4\ucc9c\uc801\uc73c\ub85c \uc5bb\uc740 \ud3b8\uacac\uc758 \uc9d1\ud569\uc774\ub2e4.",
              "- Albert Einstein"),
          new Famous(
              "Concentration is my motto. First honesty, then industry, then concentration.",
              "\ub098\uc758 \uc88c\uc6b0\uba85\uc740 \uc9d1\uc911\uc774\ub2e4. \uccab\uc9f8\ub294 \uc815\uc9c1, \uadf8 \ub2e4\uc74c\uc740 \uc5f4\uc2ec\ud788 \uc77c\ud558\uba70, \uadf8 \ub2e4\uc74c\uc740 \uc9d1\uc911\uc774\ub2e4.",
              "- Andrew Carnegie"),
          new Famous(
              "Confidence will make you happier than any diet will.\u00a0",
              "\uc790\uc2e0\uac10\uc740 \uadf8 \uc5b4\ub5a4 \ub2e4\uc774\uc5b4\ud2b8 \ubcf4\ub2e4 \ub108\ub97c \ud589\ubcf5\ud558\uac8c \ub9cc\ub4e4\uc5b4 \uc900\ub2e4.\u00a0",
              ""),
          new Famous(
              "Count Your Blessings.", "\ub108\uc758 \ucd95\ubcf5\uc744 \uc138\uc5b4\ubcf4\uc544\ub77c.", ""),
          new Famous(
              "Courage is being scared to death but saddling up anyway.",
              "\uc6a9\uae30\ub780 \uc8fd\uc744 \uac83 \uac19\uc544 \ub450\ub824\uc6cc\ub3c4 \uc5b4\ucc0c\ub410\ub4e0 \ub9d0\uc5d0 \ud0c0\ub294 \uac83\uc774\ub2e4.",
              "- John Wayne"),
          new Famous(
              "Courage is grace under pressure.",
              "\uc6a9\uae30\ub294 \uc555\ub825 \uc18d\uc5d0\uc11c \uc6b0\uc544\ud558\uac8c \ub300\ucc98\ud558\ub294 \uac83\uc774\ub2e4.",
              ""),
          new Famous(
              "Courage is resistance to fear, mastery of fear - not absence of fear.",
              "\uc6a9\uae30\ub780 \ub450\ub824\uc6c0\uc5d0 \ub300\ud55c \uc800\ud56d\uc774\uba70, \ub450\ub824\uc6c0\uc744 \uadf9\ubcf5\ud558\ub294 \uac83\uc774\uc9c0 \ub450\ub824\uc6c0\uc758 \ubd80\uc7ac\uac00 \uc544\ub2c8\ub2e4.",
              ""),
          new Famous(
              "Courage is the power of the mind to overcome fear.",
              "\uc6a9\uae30\ub294 \ub450\ub824\uc6c0\uc744 \uc774\uae38 \ub9c8\uc74c\uc758 \ud798\uc774\ub2e4.", ""),
          new Famous(
              "Courage is very important. Like a muscle, it is strengthened by use.",
              "\uc6a9\uae30\ub294 \ub300\ub2e8\ud788 \uc911\uc694\ud558\ub2e4. \ub9c8\uce58 \uadfc\uc721\ucc98\ub7fc \uc0ac\uc6a9\ud568\uc73c\ub85c\uc368 \uac15\ud574\uc9c4\ub2e4.",
              ""),
          new Famous(
              "Courageous people are still afraid, but they don't let the fear stop them.",
              "\uc6a9\uae30\uc788\ub294 \uc0ac\ub78c\ub4e4\ub3c4 \uc5ec\uc804\ud788 \ub450\ub824\uc6c0\uc744 \ub290\ub07c\uc9c0\ub9cc, \ub450\ub824\uc6c0\uc774 \uadf8\ub4e4\uc744 \uba48\ucd94\uac8c \ub450\uc9c0 \uc54a\ub294\ub2e4.",
              ""),
          new Famous(
              "Courageous people do not fear forgiving, for the sake of peace.",
              "\uc6a9\uae30 \uc788\ub294 \uc0ac\ub78c\ub4e4\uc740 \ud3c9\ud654\ub97c \uc704\ud574 \uc6a9\uc11c\ud558\ub294 \uac83\uc744 \ub450\ub824\uc6cc\ud558\uc9c0 \uc54a\ub294\ub2e4.",
              ""),
          new Famous(
              "Despite the forecast, live like it's spring.",
              "\uc77c\uae30\uc608\ubcf4\uc5d0\ub3c4 \ubd88\uad6c\ud558\uace0, \ubd04\ucc98\ub7fc \uc0b4\uc544\ub77c.",
              "- Lilly Pulitzer"),
          new Famous(
              "Discussion is an Exchange of knowledge: argument an exchange of ignorance.",
              "\ud1a0\ub860\uc740 \uc9c0\uc2dd\uc744 \uad50\ud658\ud558\ub294 \uac83\uc774\ub2e4. \ubb34\uc9c0\uc758 \uad50\ud658\uc740 \ub9d0\uc2f8\uc6c0\uc77c \ubfd0\uc774\ub2e4.",
              "- Robert Quillen"),
          new Famous(
              "Do good and good will come to you.",
              "\uc120\uc744 \ud589\ud558\uba74 \uc120\uc740 \ub2f9\uc2e0\uc5d0\uac8c \ub3cc\uc544\uc62c \uac83\uc774\ub2e4.",
              "- Aman Mehndiratta"),
          new Famous(
              "Do it Now!", "\uc989\uc2dc \ud589\ub3d9\ud558\uc138\uc694!", ""),
          new Famous(
              "Do not accustom yourself to use big words for little matters.",
              "\uc791\uc740 \uc77c\uc5d0 \uac70\ucc3d\ud55c \ub9d0\uc744 \uc0ac\uc6a9\ud558\ub294 \uc2b5\uad00\uc744 \ud53c\ud574\ub77c.",
              ""),
          new Famous(
              "Do not be afraid to give up the good to go for the great.",
              "\ub354 \uc88b\uc740 \uac83\uc744 \ucad3\uae30 \uc704\ud574 \uc88b\uc740 \uac83\uc744 \ubc84\ub9ac\ub294 \uac83\uc744 \ub450\ub824\uc6cc\ud558\uc9c0 \ub9c8\ub77c.",
              ""),
          new Famous(
              "Do not be embarrassed by your failures, learn from them and start again.",
              "\uc2e4\ud328\uc5d0 \ucc3d\ud53c\ud574\ud558\uc9c0 \uc54a\uc544\ub3c4 \ub41c\ub2e4. \uc2e4\ud328\uc5d0\uc11c \ubc30\uc6b0\uace0 \ub2e4\uc2dc \uc2dc\uc791\ud574\ub77c.",
              "- Richard Branson"),
          new Famous(
              "Do not count the eggs before they hatch.",
              "\ub2ec\uac40\uc774 \ubd80\ud654\ub418\uae30 \uc804\uc5d0 \uc138\uc9c0 \ub9d0\ub77c.", ""),
          new Famous(
              "Do not try to be original, just try to be good.",
              "\ub3c5\ucc3d\uc801\uc774\uace0\uc790 \ub178\ub825\ud558\uc9c0 \ub9c8\ub77c, \uc88b\uae30\ub9cc \ud558\uba74 \ub41c\ub2e4.",
              "- Paul Rand"),
          new Famous(
              "Do one thing every day that scares you.",
              "\ub9e4\uc77c \ub450\ub824\uc6b4 \uc77c\uc744 \ud55c\uac00\uc9c0 \ud558\uc138\uc694.", "- Anonymous"),
          new Famous(
              "Do what you can, with what you have, where you are.",
              "\ub2f9\uc2e0\uc774 \uc788\ub294 \uacf3\uc5d0\uc11c, \ub2f9\uc2e0\uc774 \uac00\uc9c4 \uac83\uc73c\ub85c, \ud560 \uc218 \uc788\ub294 \uac83\uc744 \ud558\ub77c.",
              "- Theodore Roosevelt"),
          new Famous(
              "Doing a thing well is often a waste of time.",
              "\ubb34\uc5c7\uc744 \uc798\ud558\ub294 \uac83\uc740 \uc2dc\uac04\ub0ad\ube44\uc77c \ub54c\uac00 \ub9ce\ub2e4.",
              "- Robert Byrne"),
          new Famous(
              "Don't be afraid to give up the good to go for the great.",
              "\uc704\ub300\ud55c \uac83\uc744 \uc704\ud574 \uc88b\uc740 \uac83\uc744 \ud3ec\uae30\ud558\ub294 \uac83\uc744 \ub450\ub824\uc6cc\ud558\uc9c0 \ub9c8\uc2ed\uc2dc\uc624.",
              "- John D. Rockefeller"),
          new Famous(
              "Don\u2019t close your eyes. Look! The reality of fear can be different than you think.",
              "\ub208\uc744 \uac10\uc9c0 \ub9c8. \ubd10\ubd10! \uacf5\ud3ec\uc758 \uc2e4\uccb4\uac00 \ub108\uac00 \uc0dd\uac01\ud558\ub294 \uac83\uacfc \ub2e4\ub97c \uc218\ub3c4 \uc788\uc5b4.",
              "- Finding Nemo"),
          new Famous(
              "Don't dream, Be it,", "\uafc8\ub9cc \uafb8\uc9c0 \ub9d0\uace0 \uafc8\uc774 \ub418\uc5b4\ub77c.",
              ""),
          new Famous(
              "Don't dwell on the past.", "\uacfc\uac70\uc5d0 \uc5f0\uc5f0\ud558\uc9c0 \ub9c8\uc138\uc694.", ""),
          new Famous(
              "Don't let what you cannot do interfere with what you can do.",
              "\uc790\uc2e0\uc774 \ud560 \uc218 \uc5c6\ub294 \uac83\uc774 \ud560 \uc218 \uc788\ub294 \uac83\uc744 \ubc29\ud574\ud558\ub3c4\ub85d \ub450\uc9c0 \ub9d0\uc544\ub77c.",
              "- John R. Wooden"),
          new Famous(
              "Don't sweat the small stuff.",
              "\uc0ac\uc18c\ud55c \uc77c\uc5d0 \uc9d1\ucc29\ud558\uc9c0 \ub9d0\uc544\ub77c.", ""),
          new Famous(
              "Don't watch the clock; do what it does. Keep going.",
              "\uc2dc\uacc4\ub97c \ubcf4\uc9c0 \ub9d0\uace0 \uc2dc\uacc4\uac00 \ud558\ub294 \ub300\ub85c \ud558\uc138\uc694. \uacc4\uc18d\ud558\uc138\uc694.",
              "- Sam Levenson"),
          new Famous(
              "Don\u2019t wish it were easier. Wish you were better.",
              "\uadf8\uac83\uc774 \uc26c\uc6e0\ub354\ub77c\uba74 \ubc14\ub77c\uc9c0 \ub9d0\uc544\ub77c. \uc790\uc2e0\uc774 \ub354 \ub098\uc558\uae30\ub97c \ubc14\ub77c\ub77c.",
              "- Jim Rohn"),
          new Famous(
              "Early bird catches the worm.",
              "\uc77c\ucc0d \ub098\ub294 \uc0c8\uac00 \ubc8c\ub808\ub97c \uc7a1\ub294 \ubc95\uc774\ub2e4.", ""),
          new Famous(
              "Early morning hath gold in its mouth.",
              "\uc774\ub978 \uc544\uce68\uc740 \uc785\uc5d0 \ud669\uae08\uc744 \ubb3c\uace0 \uc788\ub2e4.",
              "- Benjamin Franklin"),
          new Famous(
              "Education is the best provision for old age.",
              "\uad50\uc721\uc740 \ub178\ub144\uae30\ub97c \uc704\ud55c \uac00\uc7a5 \ud6cc\ub96d\ud55c \ub300\ucc45\uc774\ub2e4.",
              ""),
          new Famous(
              "Education is what survives when what has been learned has been forgotten.\u00a0",
              "\uad50\uc721\uc740 \ubc30\uc6b4 \uac83\uc774 \uc78a\ud600\uc84c\uc744 \ub54c \uc0b4\uc544 \ub0a8\ub294 \uac83\uc774\ub2e4.\u00a0",
              "- B.F.Skinner"),
          new Famous(
              "Employ thy time well, if thou meanest to get leisure.",
              "\uc5ec\uac00\uc2dc\uac04\uc744 \uac00\uc9c0\ub824\uba74 \uc2dc\uac04\uc744 \uc798 \uc368\ub77c.",
              "- Benjamin Franklin"),
          new Famous(
              "Energy and persistence conquer all things.",
              "\uae30\uc6b4\uacfc \ub048\uae30\ub294 \ubaa8\ub4e0 \uac83\uc744 \uc774\uaca8\ub0b8\ub2e4.",
              "- Benjamin Franklin"),
          new Famous(
              "Envy and wrath shorten the life.",
              "\uc2dc\uae30\uc640 \ubd84\ub178\ub294 \uc218\uba85\uc744 \ub2e8\ucd95\uc2dc\ud0a8\ub2e4.", ""),
          new Famous(
              "Error is the discipline through which we advance.",
              "\uc798\ubabb\uc740 \uadf8\uac83\uc744 \ud1b5\ud558\uc5ec \uc6b0\ub9ac\uac00 \ubc1c\uc804\ud560 \uc218 \uc788\ub294 \ud6c8\ub828\uc774\ub2e4.",
              ""),
          new Famous(
              "Ever tried. Ever failed. No matter. Try Again. Fail again. Fail better.",
              "\ud574\ubd24\uc5b4\ub3c4, \uc2e4\ud328\ud588\uc5b4\ub3c4, \uc0c1\uad00\uc5c6\ub2e4. \ub2e4\uc2dc \ud574\ub77c. \ub2e4\uc2dc \uc2e4\ud328\ud574\ub77c. \ub354 \uc131\uc7a5\ud574\ub77c.",
              "- Samuel Beckett"),
          new Famous(
              "Every generation laughs at the old fashions but religiously follows the new.",
              "\ubaa8\ub4e0 \uc138\ub300\ub294 \uc9c0\ub09c \uc720\ud589\uc744 \ube44\uc6c3\ub294\ub2e4 \uadf8\ub7ec\ub098 \uc0c8 \uc720\ud589\uc740 \uc885\uad50\ucc98\ub7fc \ub530\ub978\ub2e4.",
              "- Henry David Thoreau"),
          new Famous(
              "Every wall is a door.", "\ubaa8\ub4e0 \ubcbd\uc5d0\ub294 \ubb38\uc774 \uc788\uc2b5\ub2c8\ub2e4.",
              ""),
          new Famous(
              "Everything negative pressure, challenges is all an opportunity for me to rise.",
              "\uc555\ubc15, \ub3c4\uc804\uacfc \uac19\uc740 \ubd80\uc815\uc801\uc778 \ubaa8\ub4e0 \uac83\ub4e4\uc740 \uc800\uc5d0\uac8c \uc788\uc5b4\uc11c \ubc18\ub4f1\ud560 \uae30\ud68c\ub97c \uc90d\ub2c8\ub2e4.",
              "- Kobe Bryant"),
          new Famous(
              "Everything was difficult before it was easy.",
              "\ubaa8\ub4e0 \uc77c\uc740 \uc27d\uae30 \uc804\uc5d0\ub294 \uc5b4\ub824\uc6e0\ub2e4.", ""),
          new Famous(
              "Experience is the best teacher.",
              "\uacbd\ud5d8\uc774 \ucd5c\uace0\uc758 \uc2a4\uc2b9\uc785\ub2c8\ub2e4.", ""),
          new Famous(
              "Failure is simply the opportunity to begin again, this time more intelligently.",
              "\uc2e4\ud328\ub294 \ub354 \ud604\uba85\ud558\uac8c \ub2e4\uc2dc \uc2dc\ub3c4\ud560 \uc218 \uc788\ub294 \uae30\ud68c\uc77c \ubfd0\uc774\ub2e4.",
              "- Henry Ford"),
          new Famous(
              "Faith is a higher faculty than reason.",
              "\ubbff\uc74c\uc740 \uc774\uc131\ubcf4\ub2e4 \ub354 \uace0\uc0c1\ud55c \ub2a5\ub825\uc774\ub2e4.", ""),
          new Famous(
              "Faith makes all things possible.",
              "\ubbff\uc74c\uc740 \ubb50\ub4e0\uc9c0 \uac00\ub2a5\ud558\uac8c \ud569\ub2c8\ub2e4.", ""),
          new Famous(
              "Faith without deeds is useless.",
              "\ud589\ud568\uc774 \uc5c6\ub294 \ubbff\uc74c\uc740 \uc4f8\ubaa8\uac00 \uc5c6\ub2e4.", ""),
          new Famous(
              "Fall seven times, stand up eight.",
              "7\ubc88 \ub118\uc5b4\uc838\ub3c4 8\ubc88 \uc77c\uc5b4\ub098\ub77c.", ""),
          new Famous(
              "Fashion is made to become unfashionable.",
              "\uc720\ud589\uc740 \uc720\ud589\uc5d0 \ub4a4\ub5a8\uc5b4\uc9c8 \uc218\ubc16\uc5d0 \uc5c6\uac8c\ub054 \ub9cc\ub4e4\uc5b4\uc9c4\ub2e4.",
              "- Gabriel Coco Chanel"),
          new Famous(
              "Fear is a reaction. Courage is a decision.",
              "\ub450\ub824\uc6c0\uc740 \ubc18\uc751\uc774\ub2e4. \uc6a9\uae30\ub294 \uacb0\uc815\uc774\ub2e4.", ""),
          new Famous(
              "First you take a drink, then the drink takes a drink, then the drink takes you.",
              "\ucc98\uc74c\uc5d0\ub294 \ub124\uac00 \uc220\uc744 \ub9c8\uc2dc\uace0, \ub2e4\uc74c\uc5d0\ub294 \uc220\uc774 \uc220\uc744 \ub9c8\uc2dc\uace0, \ub2e4\uc74c\uc5d0\ub294 \uc220\uc774 \ub108\ub97c \ub9c8\uc2e0\ub2e4.",
              "- F. Scott Fitzgerald"),
          new Famous(
              "Fish and visitors smell in three days.",
              "\uc0dd\uc120\uacfc \uc190\ub2d8\uc740 3\uc77c\uc774 \uc9c0\ub098\uba74 \ub0c4\uc0c8\ub97c \ud48d\uae34\ub2e4.",
              "- Benjamin Franklin"),
          new Famous(
              "Follow Your Dreams.", "\ub108\uc758 \uafc8\uc744 \ucad3\uc544\ub77c.", ""),
          new Famous(
              "Follow your heart.",
              "\ub9c8\uc74c\uc774 \uc6d0\ud558\ub294 \ub300\ub85c \ub530\ub974\uc138\uc694.", ""),
          new Famous(
              "Follow your own star.", "\ub108 \uc790\uc2e0\uc758 \ubcc4\uc744 \uc887\uc544\ub77c.", ""),
          new Famous(
              "Forgiveness is better than revenge.", "\uc6a9\uc11c\ub294 \ubcf5\uc218\ubcf4\ub2e4 \ub0ab\ub2e4.",
              ""),
          new Famous(
              "Freedom is a system based on courage.",
              "\uc790\uc720\ub294 \uc6a9\uae30\uc5d0 \uadfc\uac70\ub97c \ub454 \uc81c\ub3c4\uc774\ub2e4.",
              "- Charles Peguy"),
          new Famous(
              "Friends are people who know you really well and like you anyway.",
              "\uce5c\uad6c\ub780 \ub2f9\uc2e0\uc744 \uc815\ub9d0 \uc798 \uc54c\uace0 \ub2f9\uc2e0\uc774 \uc5b4\ub5bb\ub4e0 \uc88b\uc544\ud574 \uc8fc\ub294 \uc0ac\ub78c\uc774\ub2e4.",
              "- Greg Tamblyn"),
          new Famous(
              "Friends show their love in times of trouble, not in happiness.",
              "\uce5c\uad6c\ub294 \ud589\ubcf5\ud55c \uc2dc\uae30\uac00 \uc544\ub2c8\ub77c \uace0\ud1b5\uc744 \uacaa\ub294 \uc2dc\uae30\uc5d0 \uadf8 \ub9c8\uc74c\uc744 \uc54c \uc218 \uc788\ub2e4.",
              "- Euripides"),
          new Famous(
              "Give me liberty, or give me death.",
              "\uc790\uc720\uac00 \uc544\ub2c8\uba74 \uc8fd\uc74c\uc744 \ub2ec\ub77c", ""),
          new Famous(
              "Good fences makes good neighbors.",
              "\uc88b\uc740 \uc6b8\ud0c0\ub9ac\ub294 \uc120\ud55c \uc774\uc6c3\uc744 \ub9cc\ub4e0\ub2e4.", ""),
          new Famous(
              "Gratitude is born in hearts that take time to count up past mercies.",
              "\uac10\uc0ac\ub294 \ub9c8\uc74c\uc5d0\uc11c \uc6b0\ub7ec\ub098\ub294 \uac83\uc774\ub77c \uacfc\uac70\uc758 \uc790\ube44\ub97c \uae68\ub2eb\uae30\uae4c\uc9c0 \uc2dc\uac04\uc774 \uac78\ub9b0\ub2e4.",
              "- Charles E. Jefferson"),
          new Famous(
              "Great art is an instant arrested in eternity.",
              "\uc704\ub300\ud55c \uc608\uc220\uc740 \uc601\uc6d0 \uc18d\uc5d0\uc11c \uc7a1\uc740 \ud55c \uc21c\uac04\uc774\ub2e4.",
              ""),
          new Famous(
              "Great minds have purposes, others have wishes.",
              "\uc704\ub300\ud55c \uc774\ub4e4\uc740 \ubaa9\uc801\uc744 \uac16\uace0, \uadf8 \uc678\uc758 \uc0ac\ub78c\ub4e4\uc740 \uc18c\uc6d0\uc744 \uac16\ub294\ub2e4.",
              "- Washington Irving"),
          new Famous(
              "Grind Hard, Shine Hard.\u00a0",
              "\uc5f4\uc2ec\ud788 \uac08\uace0, \uc5f4\uc2ec\ud788 \ube5b\ub0a9\uc2dc\ub2e4.\u00a0", "- Dwayne Johnson"),
          new Famous(
              "Habit is second nature.", "\uc2b5\uad00\uc740 \uc81c2\uc758 \ucc9c\uc131\uc774\ub2e4.", ""),
          new Famous(
              "Happiness and misery are not fated but self-sought.",
              "\ud589\ubcf5\uacfc \ubd88\ud589\uc740 \uadf8 \uc6b4\uc774 \uc815\ud574\uc9c4 \uac83\uc774 \uc544\ub2c8\ub77c \uc2a4\uc2a4\ub85c \ucc3e\uc544\uc9c0\ub294 \uac83\uc774\ub2e4.",
              ""),
          new Famous(
              "Happiness depends upon ourselves.",
              "\ud589\ubcf5\uc740 \uc790\uae30 \uc2a4\uc2a4\ub85c\uc5d0\uac8c \ub2ec\ub824\uc788\ub2e4.", "- Aristotle"),
          new Famous(
              "Happiness is a state of activity.",
              "\ud589\ubcf5\uc740 \uc5b4\ub5bb\uac8c \ud558\ub290\ub0d0\uc5d0 \ub2ec\ub824\uc788\ub2e4.", "- Aristotle"),
          new Famous(
              "Happiness is a warm puppy.",
              "\ud589\ubcf5\uc774\ub780 \ud3ec\uadfc\ud55c \uac15\uc544\uc9c0 \ud55c \ub9c8\ub9ac\ub2e4.",
              "- Charles M. Schulz"),
          new Famous(
              "Happiness is not by chance, but by choice.",
              "\ud589\ubcf5\uc740 \uc6b0\uc5f0\ud788 \uc624\ub294 \uac83\uc774 \uc544\ub2c8\ub2e4. \uc2a4\uc2a4\ub85c \uc120\ud0dd\ud558\ub294 \uac83\uc774\ub2e4.",
              "- Jim Rohn"),
          new Famous(
              "Happiness is not something ready-made. It comes from your own actions.",
              "\ud589\ubcf5\uc740 \uc774\ubbf8 \uc815\ud574\uc838 \uc788\ub294 \uac83\uc774 \uc544\ub2c8\uace0, \uc790\uc2e0\uc758 \uc5b4\ub5bb\uac8c \ud558\ub294\uc9c0\uc5d0 \ub530\ub77c \ucc3e\uc544\uc628\ub2e4.",
              "- Dalai Lama"),
          new Famous(
              "Happy people plan actions, they don\u2019t plan results.",
              "\ud589\ubcf5\ud55c \uc0ac\ub78c\ub4e4\uc740 \uc5b4\ub5bb\uac8c \ud560\uc9c0\ub97c \uacc4\ud68d\ud558\uc9c0, \uc5b4\ub5bb\uac8c \ub420\uc9c0\ub97c \uacc4\ud68d\ud558\uc9c0 \uc54a\ub294\ub2e4.",
              "- Dennis Waitley"),
          new Famous(
              "Hard work always pays off.",
              "\uc5f4\uc2ec\ud788 \uc77c\ud558\uba74 \ud56d\uc0c1 \uacb0\uc2e4\uc774 \uc788\uc2b5\ub2c8\ub2e4.", ""),
          new Famous(
              "Have courage and be kind.",
              "\uc6a9\uae30\ub97c \uac16\uace0 \uce5c\uc808\ud558\uac8c \ud589\ub3d9\ud558\ub77c.", ""),
          new Famous(
              "He is greatest who is most often in men\u2019s good thoughts.",
              "\uc0ac\ub78c\ub4e4\uc758 \uc88b\uc740 \ud68c\uc0c1 \uc18d\uc5d0 \uc790\uc8fc \uc788\ub294 \uc790\uac00 \uac00\uc7a5 \uc704\ub300\ud558\ub2e4.",
              ""),
          new Famous(
              "He is truly happy who makes others happy.",
              "\ub2e4\ub978 \uc0ac\ub78c\uc744 \ud589\ubcf5\ud558\uac8c \ud558\ub294 \uc0ac\ub78c\uc774 \uc9c4\uc2e4\ub85c \ud589\ubcf5\ud558\ub2e4.",
              ""),
          new Famous(
              "He makes no friend who never made a foe.",
              "\uc6d0\uc218\ub97c \ub9cc\ub4e4\uc5b4\ubcf4\uc9c0 \uc54a\uc740 \uc0ac\ub78c\uc740 \uce5c\uad6c\ub3c4 \uc0ac\uadc0\uc9c0 \uc54a\ub294\ub2e4.",
              "- Alfred, Lord Tennyson"),
          new Famous(
              "He that can have patience can have what he will.",
              "\uc778\ub0b4\ud560 \uc218 \uc788\ub294 \uc0ac\ub78c\uc740 \uadf8\uac00 \ubc14\ub77c\ub294 \uac83\uc740 \ubb34\uc5c7\uc774\ub4e0 \uc190\uc5d0 \ub123\uc744 \uc218 \uc788\ub2e4.",
              "- Benjamin Franklin"),
          new Famous(
              "He that has no shame has no conscience.",
              "\uc218\uce58\uc2ec\uc774 \uc5c6\ub294 \uc0ac\ub78c\uc740 \uc591\uc2ec\uc774 \uc5c6\ub2e4.", ""),
          new Famous(
              "He that lives upon hooe will die fasting.",
              "\ud76c\ub9dd\ub9cc\uc744 \uba39\uace0 \uc0ac\ub294 \uc790\ub294 \uad76\uc5b4 \uc8fd\uc744 \uac83\uc774\ub2e4.",
              "- Benjamin Franklin"),
          new Famous(
              "He who does anything because it is the custom makes no choice.",
              "\ub2e8\uc9c0 \uad00\uc2b5\uc774\ub77c\ub294 \uc774\uc720\ub85c \ud589\ub3d9\ud558\ub294 \uc0ac\ub78c\uc740 \uc120\ud0dd\ud558\uc9c0 \uc54a\ub294\ub2e4.",
              "- John Stuart Mill"),
          new Famous(
              "He who does not hope to win has already lost.",
              "\uc2b9\ub9ac\ub97c \ubc14\ub77c\uc9c0 \uc54a\ub294\ub2e4\uba74 \uc774\ubbf8 \ud328\ubc30\ud55c \uac83\uc774\ub2e4.",
              "- Jose Joaquin Olmedo"),
          new Famous(
              "He who rises from prayer a better man, his prayer is answered.",
              "\uae30\ub3c4\ub97c \ud568\uc73c\ub85c\uc368 \ub354 \ub098\uc740 \uc0ac\ub78c\uc774 \ub418\ub294 \uc774\uc758 \uae30\ub3c4\ub294 \uc751\ub2f5\uc744 \ubc1b\ub294\ub2e4.",
              "- George Meredith"),
          new Famous(
              "Heaven gives its favourites early death.",
              "\ud558\ub298\uc740, \uadf8\uac00 \uc0ac\ub791\ud558\ub294 \uc790\uc5d0\uac8c \uc774\ub978 \uc8fd\uc74c\uc744 \uc900\ub2e4.",
              ""),
          new Famous(
              "Heaven helps those who help themselves.",
              "\ud558\ub098\ub2d8\uc740 \uc2a4\uc2a4\ub85c \ub3d5\ub294 \uc790\ub97c \ub3d5\ub294\ub2e4.", ""),
          new Famous(
              "His own character is the arbiter of every one's fortune.",
              "\uc131\uaca9\uc740 \uc0ac\ub78c\uc758 \uc6b4\uba85\uc744 \uc88c\uc6b0\ud55c\ub2e4.", ""),
          new Famous(
              "History is more or less bunk.",
              "\uc5ed\uc0ac\ub780 \uc5bc\ub9c8\uac04\uc740 \ud130\ubb34\ub2c8\uc5c6\ub294 \uc18d\uc784\uc218\uc774\ub2e4.",
              "- Henry Ford"),
          new Famous(
              "Hope springs eternal.", "\ud76c\ub9dd\uc740 \uc601\uc6d0\ud788 \uc0d8\uc19f\ub294\ub2e4.", ""),
          new Famous(
              "How wonderful opera would be if there were no singers.",
              "\uac00\uc218\ub4e4\uc774 \uc5c6\ub2e4\uba74 \uc624\ud398\ub77c\ub294 \uc815\ub9d0 \uba4b\uc9c8 \ud150\ub370..",
              "- Gioacchino Rossini"),
          new Famous(
              "I can't go back to yesterday because I was a different person then",
              "\uc5b4\uc81c\ub85c \ub3cc\uc544\uac08 \uc218 \uc5c6\ub2e4, \uc65c\ub0d0\ud558\uba74 \ub098\ub294 \uc5b4\uc81c\uc640\ub294 \ub2e4\ub978 \uc0ac\ub78c\uc774 \ub418\uc5c8\uae30 \ub54c\ubb38\uc774\ub2e4.",
              "- Lewus carroll"),
          new Famous(
              "I didn\u2019t get there by wishing for it or hoping for it, but by working for it.\u00a0",
              "\uc800\ub294 \uc774\ub97c \uc18c\ub9dd\ud558\uace0 \ud76c\ub9dd\ud558\uc5ec \ub3c4\ub2ec\ud55c\uac8c \uc544\ub2c8\ub77c, \ub178\ub825\ud588\uc2b5\ub2c8\ub2e4.\u00a0",
              "- Est\u00e9e Lauder"),
          new Famous(
              "I don't go by the rule book\u2026I lead from the heart, not the head.",
              "\ub098\ub294 \uaddc\uce59\ub300\ub85c \ud558\uc9c0 \uc54a\ub294\ub2e4.\ub098\ub294 \uba38\ub9ac\uac00 \uc544\ub2c8\ub77c \ub9c8\uc74c\uc5d0 \ub530\ub77c \uacb0\uc815\uc744 \ub0b4\ub9b0\ub2e4.",
              "- Princess Diana"),
          new Famous(
              "I don't think of the past. The only thing that matters is the everlasting present.",
              "\ub098\ub294 \uacfc\uac70\ub97c \uc0dd\uac01\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \uc911\uc694\ud55c \uac83\uc740 \ub05d\uc5c6\ub294 \ud604\uc7ac \ubfd0\uc774\uc9c0\uc694.",
              "- William Somerset Maugham"),
          new Famous(
              "I dwell in possibility.", "\ub098\ub294 \uac00\ub2a5\uc131\uc5d0 \uc0b0\ub2e4.",
              "- Emily Dickinson"),
          new Famous(
              "I find that the harder I work, the more luck I seem to have.",
              "\ub354 \uc5f4\uc2ec\ud788 \uc77c\ud558\uba74 \ud560\uc218\ub85d \uc6b4\uc774 \ub354 \uc88b\uc544\uc9c4\ub2e4\ub294 \uac83\uc744 \uc54c\uac8c \ub41c\ub2e4.",
              "- Thomas Jefferson"),
          new Famous(
              "I find the harder I work, the more luck I have.",
              "\ub178\ub825\ud560\uc218\ub85d \ud589\uc6b4\uc774 \ub530\ub978\ub2e4.", "- Thomas Jefferson"),
          new Famous(
              "I have loved you all my life; it has just taken me this long to find you.",
              "\uc81c \uc0dd\uc560\ub97c \uac78\uccd0 \ub2f9\uc2e0\uc744 \uc0ac\ub791\ud574\uc654\uc5b4\uc694. \ub2f9\uc2e0\uc744 \ubc1c\uacac\ud558\uace0\uc790 \uc624\ub79c \uae30\uac04\uc774 \uac78\ub838\uc744 \ubfd0\uc774\uc8e0.",
              "- Unknown"),
          new Famous(
              "I have seen the future and it doesn't work.",
              "\ub0b4\uac00 \ubbf8\ub798\ub97c \ubcf4\uc558\ub294\ub370, \ubcc4 \ubcfc\uc77c \uc5c6\uc5b4.",
              "- Robert Fulford"),
          new Famous(
              "I like criticism. It makes you strong.",
              "\ub09c \ube44\ud3c9\uc744 \uc88b\uc544\ud55c\ub2e4. \ub0a0 \ub354 \uac15\ud558\uac8c \ub9cc\ub4dc\ub2c8\uae4c.",
              "- LeBron James"),
          new Famous(
              "I may lose land... but I never lose a minute.",
              "\ub098\ub294 \uc601\ud1a0\ub294 \uc783\uc744\uc9c0 \ubab0\ub77c\ub3c4 \uacb0\ucf54 \uc2dc\uac04\uc740 \uc783\uc9c0 \uc54a\uc744 \uac83\uc774\ub2e4.",
              "- Napoleon Bonaparte"),
          new Famous(
              "I met a lot of people in Europe, I even encountered myself.",
              "\ub098\ub294 \uc720\ub7fd\uc5d0\uc11c \ub9ce\uc740 \uc0ac\ub78c\ub4e4\uc744 \ub9cc\ub0ac\ub2e4. \uc2ec\uc9c0\uc5b4 \ub098 \uc790\uc2e0\uacfc\ub3c4.",
              "- James Baldwin"),
          new Famous(
              "I never think of the future - it comes soon enough.",
              "\ub098\ub294 \ubbf8\ub798\uc5d0 \ub300\ud574 \uc0dd\uac01\ud558\ub294 \ubc95\uc774 \uc5c6\ub2e4. \uc5b4\ucc28\ud53c \uace7 \ub2e5\uce58\ub2c8\uae4c.",
              "- Albert Einstein"),
          new Famous(
              "I rise like the break of dawn.\u00a0",
              "\uc0c8\ubcbd\uc758 \ube5b\uc774 \ub5a0\uc624\ub974\ub4ef \ub098\ub294 \uc77c\uc5b4\uc124\uac70\uc57c.\u00a0",
              ""),
          new Famous(
              "I tend to live in the past because most of my life is there.",
              "\ub098\ub294 \uacfc\uac70 \uc18d\uc5d0 \uc0ac\ub294 \ud3b8\uc778\ub370 \ub0b4 \uc0dd\uc560 \ub300\ubd80\ubd84\uc774 \uac70\uae30 \uc788\uae30 \ub54c\ubb38\uc774\ub2e4.",
              "- Herb Caen"),
          new Famous(
              "I think therefore I am.",
              "\uc800\ub294 \uc0dd\uac01\ud569\ub2c8\ub2e4. \uace0\ub85c \uc874\uc7ac\ud569\ub2c8\ub2e4.", ""),
          new Famous(
              "I think, therefore I am.",
              "\ub098\ub294 \uc0dd\uac01\ud55c\ub2e4, \uace0\ub85c \ub098\ub294 \uc874\uc7ac\ud55c\ub2e4.",
              "- Ren\u00e9 Descartes"),
          new Famous(
              "I was born with an enormous need for affection, and a terrible need to give it.",
              "\uc804 \uc560\uc815\uc744 \ubc1b\uc744 \uac70\ub300\ud55c \uc695\uad6c\uc640 \uadf8\uac83\uc744 \ubca0\ud480 \uc5c4\uccad\ub09c \uc695\uad6c\ub97c \ud0c0\uace0\ub0ac\uc8e0.",
              "- Audrey Hepburn"),
          new Famous(
              "I was never less along than when by myself.",
              "\ub098\ub294 \ud63c\uc790 \uc788\uc744 \ub54c \uac00\uc7a5 \uc678\ub86d\uc9c0 \uc54a\uc558\ub2e4.",
              "- Edward Giccon"),
          new Famous(
              "I wasted time, and now doth time waste me.",
              "\ub098\ub294 \ub54c\ub97c \ub193\ucce4\uace0, \uadf8\ub798\uc11c \uc9c0\uae08\uc740 \uc2dc\uac04\uc774 \ub098\ub97c \ub0ad\ube44\ud558\uace0 \uc788\ub294 \uac70\uc9c0.",
              "- William Shakespeare"),
          new Famous(
              "I would as soon leave my son a curse as the almighty dollar.",
              "\uc544\ub4e4\uc5d0\uac8c \ub3c8\uc744 \ubb3c\ub824\uc8fc\ub294 \uac83\uc740 \uc800\uc8fc\ub97c \ud558\ub294 \uac83\uc774\ub098 \ub2e4\ub984\uc5c6\ub2e4.",
              "- Andrew Carnegie"),
          new Famous(
              "I\u2019ve failed over and over and over again in my life and that is why I succeed.\u00a0",
              "\ub098\ub294 \uc778\uc0dd\uc5d0\uc11c \uba87 \ubc88\uc774\uace0 \ubc18\ubcf5\ud574\uc11c \uc2e4\ud328\ud588\uace0 \uadf8\uac83\uc774 \ub0b4\uac00 \uc131\uacf5\ud558\ub294 \uc774\uc720\uc774\ub2e4.\u00a0",
              "- Michael Jordan"),
          new Famous(
              "If a man takes no thought about what is distant, he will find sorrow near at hand.",
              "\uc0ac\ub78c\uc774 \uba3c \uc77c\uc744 \uc0dd\uac01\ud558\uc9c0 \uc54a\uc73c\uba74 \ubc14\ub85c \uc55e\uc5d0 \uc2ac\ud514\uc774 \ub2e5\uce58\ub294 \ubc95\uc774\ub2e4.",
              "- Confucius"),
          new Famous(
              "If I know what love is, it is because of you.",
              "\ub9cc\uc57d \ub0b4\uac00 \uc0ac\ub791\uc774 \ubb34\uc5c7\uc778\uc9c0 \uc548\ub2e4\uba74 \uadf8\uac74 \ubc14\ub85c \ub2f9\uc2e0 \ub54c\ubb38\uc774\uc8e0.",
              "- Herman Hesse"),
          new Famous(
              "If life were predictable it would cease to be life, and be without flavor.",
              "\uc778\uc0dd\uc744 \uc608\uce21\ud560 \uc218 \uc788\ub2e4\uba74, \uadf8\uac83\uc740 \uc778\uc0dd\uc774\ub77c \ud560 \uc218 \uc5c6\uace0 \uc0ac\ub294 \ub9db\ub3c4 \uc5c6\uc744 \uac83\uc774\ub2e4.",
              "- Eleanor Roosevelt"),
          new Famous(
              "If love is the answer, could you rephrase the question?",
              "\uc0ac\ub791\uc774 \ub2f5\uc774\ub77c\uba74, \ub2f9\uc2e0\uc740 \uc0ac\ub791\uc774\ub77c\ub294 \ub2f5\uc774 \ub098\uc62c \uc218 \uc788\ub3c4\ub85d \uc9c8\ubb38\ud560 \uc218 \uc788\uc2b5\ub2c8\uae4c?",
              "- Lily Tomlin"),
          new Famous(
              "If the wind will not serve, take to the oars.",
              "\ubc14\ub78c\uc774 \ubd88\uc9c0 \uc54a\uc73c\uba74 \ub178\ub97c \uc800\uc5b4\ub77c.", ""),
          new Famous(
              "If we take care of the moments, the years will take care of themselves.",
              "\uc21c\uac04\ub4e4\uc744 \uc18c\uc911\ud788 \uc5ec\uae30\ub2e4 \ubcf4\uba74, \uae34 \uc138\uc6d4\uc740 \uc800\uc808\ub85c \ud758\ub7ec\uac04\ub2e4.",
              "- Maria Edgeworth"),
          new Famous(
              "If you ain't scared, you ain't alive.",
              "\ub450\ub835\uc9c0 \uc54a\ub2e4\uba74, \ub108\ub294 \uc0b4\uc544\uc788\ub294\uac8c \uc544\ub2c8\ub2e4.",
              ""),
          new Famous(
              "If you can dream it, you can achieve it.",
              "\uafc8\uc744 \uafc0 \uc218 \uc788\ub2e4\uba74 \uc774\ub8f0 \uc218 \uc788\ub2e4.", "- Zig Ziglar"),
          new Famous(
              "If you can't beat them, join them.", "\ud53c\ud560 \uc218 \uc5c6\uc73c\uba74 \uc990\uaca8\ub77c.",
              ""),
          new Famous(
              "If you do not walk today, you will have to run tomorrow.",
              "\uc624\ub298 \uac77\uc9c0 \uc54a\uc73c\uba74 \ub0b4\uc77c\uc740 \ub6f0\uc5b4\uc57c \ud55c\ub2e4.", ""),
          new Famous(
              "If you do nothing, nothing happens.",
              "\uc544\ubb34\uac83\ub3c4 \ud558\uc9c0 \uc54a\uc73c\uba74, \uc544\ubb34 \uc77c\ub3c4 \uc77c\uc5b4\ub098\uc9c0 \uc54a\ub294\ub2e4.",
              ""),
          new Famous(
              "If you focus on what you left behind, you will never see what lies ahead.",
              "\ub450\uace0 \uac04 \uac83\uc5d0 \uc9d1\ucc29\ud55c\ub2e4\uba74, \uc55e\uc5d0 \ub193\uc778 \uac83\uc744 \uc808\ub300 \ubcfc \uc218 \uc5c6\uc744 \uac83\uc774\ub2e4.",
              "- Ratatouille"),
          new Famous(
              "If you get tired, learn to rest, not to quit.",
              "\ub9cc\uc57d \uc9c0\uce5c\ub2e4\uba74, \uadf8\ub9cc\ub450\ub294 \uac83\uc774 \uc544\ub2cc \uc26c\ub294 \ubc29\ubc95\uc744 \ubc30\uc6cc\ub77c.",
              ""),
          new Famous(
              "If you hate a person, you hate something in him, that is part of yourself.",
              "\ub204\uad70\uac00\ub97c \ubbf8\uc6cc\ud558\uace0 \uc788\ub2e4\uba74, \uadf8 \uc0ac\ub78c\uc758 \ubaa8\uc2b5 \uc18d\uc5d0 \ubcf4\uc774\ub294 \uc790\uc2e0\uc758 \uc77c\ubd80\ub97c \ubbf8\uc6cc\ud558\ub294 \uac83\uc774\ub2e4.",
              "- Hermann Karl Hesse"),
          new Famous(
              "If you have always done it that way, it is probably wrong.",
              "\uc9c0\uae08\uae4c\uc9c0 \ud56d\uc0c1 \uadf8 \ubc29\uc2dd\ub300\ub85c \ud574 \uc628 \uac83\uc774\ub77c\uba74, \uadf8 \ubc29\uc2dd\uc740 \uc544\ub9c8\ub3c4 \uc798\ubabb\ub41c \uac83\uc774\ub2e4.",
              "- Charles Kettering"),
          new Famous(
              "If you have the ability to love, love yourself first.",
              "\ub9cc\uc57d \uc0ac\ub791\ud558\ub294 \uac83\uc744 \uc548\ub2e4\uba74, \uba3c\uc800 \uc2a4\uc2a4\ub85c\ub97c \uc0ac\ub791\ud574\ub77c.",
              "- Charles Bukowski"),
          new Famous(
              "If you judge people, you have no time to love them.",
              "\ub2e4\ub978 \uc0ac\ub78c\ub4e4\uc744 \ud3c9\uac00\ud55c\ub2e4\uba74 \uadf8\ub4e4\uc744 \uc0ac\ub791\ud560 \uc2dc\uac04\uc774 \uc5c6\ub2e4.",
              "- Mother Teresa"),
          new Famous(
              "If you really look closely, most overnight Successes took a long time.",
              "\uc790\uc138\ud788 \ub4e4\uc5ec\ub2e4\ubcf4\uba74, \ub300\ubd80\ubd84\uc758 \uac11\uc791\uc2a4\ub7ec\uc6b4 \uc131\uacf5\uc740 \uc624\ub79c \uc2dc\uac04\uc774 \uac78\ub838\uc2b5\ub2c8\ub2e4.",
              "- Steve paul jobs"),
          new Famous(
              "If you run you stand a chance of losing, but if you don\u2019t run you\u2019ve already lost.",
              "\ub2f9\uc2e0\uc774 \uacbd\uc8fc\ud55c\ub2e4\uba74 \ud328\ubc30\ud560 \uac00\ub2a5\uc131\uc774 \uc788\ub294\uac70\uc9c0\ub9cc, \uacbd\uc8fc\ud558\uc9c0 \uc54a\ub294\ub2e4\uba74 \ub2f9\uc2e0\uc740 \uc774\ubbf8 \ud328\ubc30\ud55c \uac83\uc774\ub2e4.",
              "- Barack Obama"),
          new Famous(
              "If you spend too much time thinking about a thing, you\u2019ll never get it done.",
              "\uc5b4\ub5a4 \uc77c\uc5d0 \ub108\ubb34 \ub9ce\uc740 \uc2dc\uac04\uc744 \uac78\ub9ac\uba74, \ub2f9\uc2e0\uc740 \uadf8\uac83\uc744 \uc644\uc131\ud558\uc9c0 \ubabb\ud560 \uac83\uc774\ub2e4.",
              "- Bruce Lee"),
          new Famous(
              "If you want to achieve greatness, stop asking for permission.",
              "\uc704\ub300\ud568\uc744 \uc774\ub8e8\uace0 \uc2f6\ub2e4\uba74 \ud5c8\ub77d\uc744 \uad6c\ud558\uc9c0 \ub9d0\ub77c.",
              "- Eddie Colla"),
          new Famous(
              "If you want to go fast, go alone.lf you want to go far, go together.",
              "\ube68\ub9ac \uac00\uace0 \uc2f6\uc73c\uba74 \ud63c\uc790\uac00\uace0, \uba40\ub9ac \uac00\uace0 \uc2f6\ub2e4\uba74 \ud568\uaed8 \uac00\uc138\uc694.",
              "- African Proverb"),
          new Famous(
              "If you would be loved, love, and be loveable.",
              "\ub2f9\uc2e0\uc774 \uc0ac\ub791\uc744 \ubc1b\uace0 \uc2f6\ub2e4\uba74 \uc0ac\ub791\ubc1b\uc744 \uc900\ube44\ub97c \ud558\uace0 \uc0ac\ub791\ud574\ub77c.",
              "- Benjamin Franklin"),
          new Famous(
              "In dreams and in love there are no impossibilities.",
              "\uafc8\uacfc \uc0ac\ub791\uc5d0 \ubd88\uac00\ub2a5\uc740 \uc5c6\ub2e4.", "- Janos Arany"),
          new Famous(
              "In giving advice, seek to help, not to please, your friend.",
              "\uce5c\uad6c\uc5d0\uac8c \ucda9\uace0\ud560 \ub54c\ub294 \uc990\uac81\uac8c \ud558\uc9c0 \ub9d0\uace0, \ub3c4\uc6c0\uc774 \ub418\ub3c4\ub85d \ud558\ub77c.",
              ""),
          new Famous(
              "In order to be irreplaceable one must always be different.",
              "\ub300\uccb4 \ubd88\uac00\ub2a5\ud558\uae30 \uc704\ud574\uc11c\ub294 \ud56d\uc0c1 \ub2ec\ub77c\uc57c \ud55c\ub2e4.",
              "- Coco Chanel"),
          new Famous(
              "In order to succeed, we must first believe that we can.",
              "\uc131\uacf5\ud558\uae30 \uc704\ud574\uc11c, \uc6b0\ub9ac\ub294 \uba3c\uc800 \uc6b0\ub9ac \uc790\uc2e0\uc774 \ud560 \uc218 \uc788\ub2e4\ub294 \uac83\uc744 \ubbff\uc5b4\uc57c \ud55c\ub2e4.",
              "- Nikos Kazantzakis"),
          new Famous(
              "In the country of the blind, the one-eyed man is king.",
              "\ub9f9\uc778\ub4e4\uc758 \ub098\ub77c\uc5d0\uc11c\ub294 \uc560\uafb8\uac00 \uc655\uc774\ub2e4.",
              "- Desiderius Erasmus"),
          new Famous(
              "In the end, we only regret the chances we didn't take.",
              "\uacb0\uad6d \uc6b0\ub9ac\uac00 \ud6c4\ud68c\ud558\ub294 \uac83\uc740 \uc6b0\ub9ac\uac00 \uc7a1\uc9c0 \uc54a\uc740 \uae30\ud68c\ub4e4\uc774\ub2e4.",
              "- Lewis Carroll"),
          new Famous(
              "In the future everyone will be famous for minutes.",
              "\ubbf8\ub798\uc5d0\ub294 \ubaa8\ub4e0 \uc0ac\ub78c\uc774 15\ubd84 \ub3d9\uc548 \uc720\uba85\ud574\uc9c8 \uac83\uc774\ub2e4.",
              "- Andy Warhol"),
          new Famous(
              "In the morning of life, work; in the midday, give counsel; in the evening, pray.",
              "\uc778\uc0dd\uc758 \uc544\uce68\uc5d0\ub294 \uc77c\uc744 \ud558\uace0, \ub0ae\uc5d0\ub294 \ucda9\uace0\ud558\uba70, \uc800\ub141\uc5d0\ub294 \uae30\ub3c4\ud558\ub77c.",
              ""),
          new Famous(
              "Intelligence recognizes what has happened. Genius recognizes what will happen.",
              "\uc9c0\uc131\uc740 \uc77c\uc5b4\ub09c \uc77c\uc744 \uc54c\uace0 \ucc9c\uc7ac\ub294 \uc77c\uc5b4\ub0a0 \uc77c\uc744 \uc548\ub2e4.",
              "- John Ciardi"),
          new Famous(
              "Isn\u2019t it a pleasure to study, and to practice what you have learned?\u00a0",
              "\ubc30\uc6b0\uace0 \ub54c\ub85c \uc775\ud788\uba74 \ub610\ud55c \uae30\uc058\uc9c0 \uc544\ub2c8\ud55c\uac00.\u00a0",
              "- Confucius"),
          new Famous(
              "It ain\u2019t over till it\u2019s over.\u00a0",
              "\ub05d\ub0a0 \ub54c\uae4c\uc9c0\ub294 \ub05d\ub09c \uac8c \uc544\ub2c8\ub2e4.", ""),
          new Famous(
              "It does not matter how slowly you go as long as you do not stop.",
              "\uba48\ucd94\uc9c0 \uc54a\ub294 \ud55c, \uc5bc\ub9c8\ub098 \ub290\ub9ac\uac8c \uac00\ub294\uc9c0\ub294 \uc911\uc694\ud558\uc9c0 \uc54a\ub2e4.",
              "- Confucius"),
          new Famous(
              "It hurt because it mattered.\u00a0",
              "\uc911\uc694\ud588\uae30 \ub54c\ubb38\uc5d0 \uc544\ud320\uc2b5\ub2c8\ub2e4.\u00a0", "- John Green"),
          new Famous(
              "It is a wise father that knows his own child.",
              "\uc790\uae30 \uc790\uc2dd\uc744 \uc544\ub294 \uc544\ubc84\uc9c0\ub294 \ud604\uba85\ud55c \uc544\ubc84\uc9c0\uc774\ub2e4.",
              ""),
          new Famous(
              "It is better to be hated for what you are than to be loved for what you are not.",
              "\ub2f9\uc2e0 \ubaa8\uc2b5 \uadf8\ub300\ub85c \ubbf8\uc6c0 \ubc1b\ub294 \uac83\uc774 \ub2f9\uc2e0\uc774 \uc544\ub2cc \uc0ac\ub78c\uc758 \ubaa8\uc2b5\uc73c\ub85c \uc0ac\ub791 \ubc1b\ub294 \uac83\ubcf4\ub2e4 \ub0ab\ub2e4.",
              "- Andre Gide"),
          new Famous(
              "It is better to fail in originality than to succeed in imitation.",
              "\ucc3d\uc758\uc801\uc73c\ub85c \uc2e4\ud328\ud558\ub294 \uac83\uc774 \ubaa8\ubc29\ud574\uc11c \uc131\uacf5\ud558\ub294 \uac83\ubcf4\ub2e4 \ub0ab\ub2e4.",
              "- Herman Melville"),
          new Famous(
              "It is hard to fail, but it is worse never to have tried to succeed.",
              "\uc2e4\ud328\ud558\ub294 \uac83\uc740 \uad34\ub86d\ub2e4. \ud558\uc9c0\ub9cc \uc131\uacf5\ud558\uae30 \uc704\ud55c \uc2dc\ub3c4\ub3c4 \ud574\ubcf4\uc9c0 \uc54a\uace0 \ud3ec\uae30\ud558\ub294 \uac83\uc740 \ub354 \ub098\uc058\ub2e4.",
              "- Theodore Roosevelt"),
          new Famous(
              "It is kind of fun to do the impossible.\u00a0",
              "\ubd88\uac00\ub2a5\uc744 \ud558\ub294 \uac83\uc740 \uc880 \uc7ac\ubbf8\uc788\ub2e4.\u00a0",
              "- Walt Disney"),
          new Famous(
              "It is not length of life, but depth of life.",
              "\uc778\uc0dd\uc758 \uae38\uc774\ubcf4\ub2e4 \uae4a\uc774\uac00 \uc911\uc694\ud569\ub2c8\ub2e4.",
              "- Ralph Waldo Emerson"),
          new Famous(
              "It is your determination and persistence that will make you a successful person.",
              "\ub2f9\uc2e0\uc758 \uac15\ud55c \uc758\uc9c0\uc640 \uc778\ub0b4\ub825\uc774 \ub2f9\uc2e0\uc744 \uc131\uacf5\ud558\ub294 \uc0ac\ub78c\uc73c\ub85c \ub9cc\ub4e4 \uac83\uc774\ub2e4.",
              "- Kenneth J Hutchins"),
          new Famous(
              "It takes a great deal of history to produce a little literature.",
              "\uc57d\uac04\uc758 \ubb38\ud559\uc744 \ub9cc\ub4e4\uc5b4 \ub0b4\uae30 \uc704\ud574 \uc544\uc8fc \ub9ce\uc740 \uc5ed\uc0ac\uac00 \ud544\uc694\ud558\ub2e4.",
              "- Henry James"),
          new Famous(
              "It takes a long time to bring excellence to maturity.",
              "\ud0c1\uc6d4\ud568\uc744 \uc644\uc131\ud558\ub294 \ub370\uc5d0\ub294 \uc624\ub79c \uc2dc\uac04\uc774 \uac78\ub9b0\ub2e4.",
              "- Publilius Syrus"),
          new Famous(
              "It takes courage to grow up and become who you really are.",
              "\uc790\uc2e0\uc774 \uc815\ub9d0\ub85c \ub204\uad6c\uc778\uc9c0 \uc54c\uace0 \uc131\uc7a5\ud558\ub294 \uac83\uc740 \uc6a9\uae30\uac00 \ud544\uc694\ud558\ub2e4.",
              ""),
          new Famous(
              "It takes courage to stand up for what you believe in.",
              "\ub2f9\uc2e0\uc774 \ubbff\ub294 \uac83\uc744 \uc704\ud574 \uc77c\uc5b4\uc11c\ub294 \uac83\uc5d0\ub294 \uc6a9\uae30\uac00 \ud544\uc694\ud558\ub2e4.",
              ""),
          new Famous(
              "It was a book to kill time for those who like it better dead.",
              "\uadf8 \ucc45\uc740, \uc8fd\ub294 \uac8c \ub0ab\ub2e4\uace0 \ubc14\ub77c\ub294 \uc0ac\ub78c\ub4e4\uc774 \uc2dc\uac04\uc744 \uc8fd\uc774\uae30 \uc704\ud574 \uc77d\ub294 \ucc45\uc774\uc5c8\ub2e4.",
              "- Dame Rose Macaulay"),
          new Famous(
              "It\u2019s never too late to change old habits.\u00a0",
              "\uc624\ub798\ub41c \uc2b5\uad00\uc744 \ubc14\uafb8\ub294 \uac83\uc740 \uacb0\ucf54 \ub2a6\uc9c0 \uc54a\uc558\ub2e4.\u00a0",
              ""),
          new Famous(
              "It's never too late.", "\uacb0\ucf54 \ub2a6\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.", ""),
          new Famous(
              "It's not a destination, it's the journey.",
              "\uc911\uc694\ud55c \uac83\uc740 \ubaa9\uc801\uc9c0\uac00 \uc544\ub2c8\ub77c \uc5ec\uc815 \uadf8 \uc790\uccb4\uc774\ub2e4.",
              "- Ralph Waldo Emerson"),
          new Famous(
              "Just Do it!", "\uadf8\ub0e5 \ud55c\ubc88 \ud574\ubd10!", ""),
          new Famous(
              "Keep the Faith.", "\ubbff\uc74c\uc744 \uac00\uc838\ub77c.", ""),
          new Famous(
              "Keep your eyes on the stars and your feet on the ground.",
              "\ubcc4\uc744 \ubc14\ub77c\ubcf4\uba70 \ub545\uc744 \ubc1f\uc544\ub77c.", "- Theodore Roosevelt"),
          new Famous(
              "Keep your face always toward the sunshine, and shadows will fall behind you.",
              "\uc5b8\uc81c\ub098 \ud587\ube5b \ucabd\uc73c\ub85c \uc5bc\uad74\uc744 \ud5a5\ud574\ub77c. \uadf8\ub7ec\uba74 \uadf8\ub9bc\uc790\ub294 \ub2f9\uc2e0\uc758 \ub4a4\ub85c \ub4dc\ub9ac\uc6cc\uc9c8 \uac83\uc774\ub2e4.",
              "- Walt Whitman"),
          new Famous(
              "Knowledge in youth is wisdom in age.",
              "\uc80a\uc5b4\uc11c \uc9c0\uc2dd\uc740 \ub299\uc5b4\uc11c \uc9c0\ud61c\uc774\ub2e4.", ""),
          new Famous(
              "Knowledge of human nature is the beginning and end of political education.",
              "\uc778\uac04 \ubcf8\uc131\uc5d0 \ub300\ud55c \uc9c0\uc2dd\uc774 \uc815\uce58\uc801 \uad50\uc721\uc758 \uc2dc\uc791\uc774\uc790 \ub05d\uc774\ub2e4.",
              "- Henry Brooks Adams"),
          new Famous(
              "Knowlegde is power and money.\u00a0", "\uc9c0\uc2dd\uc740 \ud798\uacfc \ub3c8\uc774\ub2e4.\u00a0",
              "- Bill gates"),
          new Famous(
              "Laughter is the best medicine.",
              "\uc6c3\uc74c\uc774 \ucd5c\uace0\uc758 \uba85\uc57d\uc785\ub2c8\ub2e4.", ""),
          new Famous(
              "Lay a firm foundation with the bricks that others throw at you.",
              "\ub2e4\ub978 \uc0ac\ub78c\ub4e4\uc774 \ub2f9\uc2e0\uc744 \ud5a5\ud574 \ub358\uc9c0\ub294 \ub3cc\uc744 \uac00\uc9c0\uace0 \ud2bc\ud2bc\ud55c \uae30\ubc18\uc744 \uc313\uc544\ub77c.",
              "- David Brinkley"),
          new Famous(
              "Learning is not compulsory\u2026 neither is survival.\u00a0",
              "\ubc30\uc6c0\uc740 \uc758\ubb34\ub3c4, \uc0dd\uc874\ub3c4 \uc544\ub2c8\ub2e4.\u00a0", "- W.Edwards Deming"),
          new Famous(
              "Learning to love yourself is the greatest love of all.",
              "\uc790\uc2e0\uc744 \uc0ac\ub791\ud558\ub294 \ubc95\uc744 \uc544\ub294 \uac83\uc774 \uac00\uc7a5 \uc704\ub300\ud55c \uc0ac\ub791\uc785\ub2c8\ub2e4.",
              "- Whitney Houston"),
          new Famous(
              "Let bygones be bygones.", "\uc9c0\ub098\uac04 \uc77c\uc740 \uc78a\uc5b4\ubc84\ub9ac\uc138\uc694.",
              ""),
          new Famous(
              "Let It Be.", "\uadf8\ub0e5 \uc21c\ub9ac\uc5d0 \ub9e1\uaca8\ub77c.", ""),
          new Famous(
              "Let thy speech be short, comprehending much in few words.",
              "\uba87 \ub9c8\ub514 \ub9d0\uc5d0 \ub9ce\uc740 \ub73b\uc744 \ub2f4\uace0, \ub9d0\uc740 \uac04\ub2e8\ud788 \ud558\ub77c",
              ""),
          new Famous(
              "Life begins at the end of your comfort zone.\u00a0",
              "\uc778\uc0dd\uc740 \ub2f9\uc2e0\uc774 \ud3b8\uc548\ud55c \ud658\uacbd\uc5d0\uc11c \ube60\uc838 \ub098\uc62c \ub54c \ubd80\ud130 \uc2dc\uc791\ub41c\ub2e4.\u00a0",
              ""),
          new Famous(
              "Life can only be understood backwards; but it must be lived forwards.",
              "\uc778\uc0dd\uc740 \uac70\uafb8\ub85c\ub9cc \uc774\ud574\ub418\uc9c0\ub9cc \uc55e\uc73c\ub85c \uc0b4\uc544\uc57c \ud55c\ub2e4.",
              "- S\u00f8ren Kierkegaard"),
          new Famous(
              "Life improves slowly and goes wrong fast, and only catastrophe is clearly visible.",
              "\uc0b6\uc740 \ucc9c\ucc9c\ud788 \ub098\uc544\uc9c0\uace0 \ube68\ub9ac \ub098\ube60\uc9c0\uba70, \ud070 \uc7ac\ub09c\ub9cc \ubd84\uba85\ud788 \ub208\uc5d0 \ubcf4\uc778\ub2e4.",
              "- Edward Teller"),
          new Famous(
              "Life is 10% what happens to us and 90% how we react to it.",
              "\uc778\uc0dd\uc758 10%\ub294 \uc6b0\ub9ac\uc5d0\uac8c \uc77c\uc5b4\ub098\ub294 \uc77c\uc774\uace0, 90%\ub294 \uc6b0\ub9ac\uac00 \uc5b4\ub5bb\uac8c \ubc18\uc751\ud558\ub294\uac00\uc5d0 \ub2ec\ub824 \uc788\ub2e4.",
              "- Charles R. Swindoll"),
          new Famous(
              "Life is a choice.", "\uc778\uc0dd\uc740 \uc120\ud0dd\uc785\ub2c8\ub2e4.", ""),
          new Famous(
              "Life is a journey, not a destination.",
              "\uc778\uc0dd\uc740 \ubaa9\uc801\uc9c0\uac00 \uc544\ub2c8\ub77c \uc5ec\uc815\uc774\ub2e4.", ""),
          new Famous(
              "Life is a journey.", "\uc778\uc0dd\uc740 \uc5ec\ud589\uc774\uc57c.", ""),
          new Famous(
              "Life is a mountain. Your goal is to find your path, not to reach the top.",
              "\uc778\uc0dd\uc740 \uc0b0\uc774\ub2e4. \ub2f9\uc2e0\uc758 \ubaa9\ud45c\ub294 \uc815\uc0c1\uc5d0 \ub3c4\ub2ec\ud558\ub294 \uac83\uc774 \uc544\ub2c8\ub77c \ub2f9\uc2e0\uc758 \uae38\uc744 \ucc3e\ub294 \uac83\uc774\ub2e4.",
              "- Maxime Lagac\u00e9"),
          new Famous(
              "Life is a tragedy when seen in close-up, but a comedy in long shot.",
              "\uc778\uc0dd\uc740 \uac00\uae4c\uc774\uc11c \ubcf4\uba74 \ube44\uadf9\uc774\uc9c0\ub9cc \uba40\ub9ac\uc11c \ubcf4\uba74 \ud76c\uadf9\uc774\ub2e4.",
              ""),
          new Famous(
              "Life is divided into fat and not fat.\u00a0",
              "\uc778\uc0dd\uc740 \uc0b4\uc774 \uca98\uc744 \ub54c\uc640 \uc548 \uca98\uc744 \ub54c\ub85c \ub098\ub25c\ub2e4.\u00a0",
              "- Lee sora"),
          new Famous(
              "Life is either a great adventure or nothing.",
              "\uc778\uc0dd\uc740 \uc704\ub300\ud55c \ubaa8\ud5d8\uc774\uac70\ub098 \uc544\ub2c8\uba74 \uc544\ubb34\uac83\ub3c4 \uc544\ub2c8\ub2e4.",
              "- Helen Keller"),
          new Famous(
              "Life is for one generation; a good name is forever.",
              "\uc778\uc0dd\uc740 \ud55c \uc138\ub300\uc5d0 \uadf8\uce58\uc9c0\ub9cc, \uba85\uc131\uc740 \uc601\uc6d0\ud558\ub2e4.",
              ""),
          new Famous(
              "Life is full of ups and downs.",
              "\uc778\uc0dd\uc740 \uc624\ub974\ub9c9\uacfc \ub0b4\ub9ac\ub9c9\uc73c\ub85c \uac00\ub4dd\ud558\ub2e4.", ""),
          new Famous(
              "Life is like riding a bicycle.To keep your balance, you must keep moving.",
              "\uc778\uc0dd\uc740 \uc790\uc804\uac70\ub97c \ud0c0\ub294 \uac83\uacfc \uac19\ub2e4.\ub118\uc5b4\uc9c0\uc9c0 \uc54a\uae30 \uc704\ud574, \ub2f9\uc2e0\uc740 \ub04a\uc784\uc5c6\uc774 \uc6c0\uc9c1\uc5ec\uc57c \ud55c\ub2e4.",
              "- Albert Einstein"),
          new Famous(
              "Life is not all beer and skittles.",
              "\uc778\uc0dd\uc740 \uc7ac\ubbf8\ub9cc \uc788\ub294 \uac83\uc740 \uc544\ub2c8\ub2e4.", ""),
          new Famous(
              "Life is not fair, get used to it.",
              "\uc778\uc0dd\uc774\ub780 \uacb0\ucf54 \uacf5\ud3c9\ud558\uc9c0 \uc54a\ub2e4. \uc774 \uc0ac\uc2e4\uc5d0 \uc775\uc219\ud574\uc838\ub77c.",
              ""),
          new Famous(
              "Life is the art of drawing sufficient conclusions from insufficient premises.",
              "\uc778\uc0dd\uc774\ub780 \ubd88\ucda9\ubd84\ud55c \uc804\uc81c\ub85c\ubd80\ud130 \ucda9\ubd84\ud55c \uacb0\ub860\uc744 \ub04c\uc5b4\ub0b4\ub294 \uae30\uc220\uc774\ub2e4",
              ""),
          new Famous(
              "Life is unfair, get used to it.\u00a0",
              "\uc778\uc0dd\uc740 \ubd88\uacf5\ud3c9 \ud569\ub2c8\ub2e4.\uc775\uc219\ud574\uc9c0\uc138\uc694.\u00a0",
              "- Bill Gates"),
          new Famous(
              "Life is venture or nothing.",
              "\uc778\uc0dd\uc740 \ubaa8\ud5d8\uc774\uac70\ub098 \uc544\ubb34\uac83\ub3c4 \uc544\ub2c8\uac70\ub098.", ""),
          new Famous(
              "Life is very short. And there's no time for fussing and fighting, my friends.",
              "\uce5c\uad6c\uc5ec, \uc778\uc0dd\uc740 \uc544\uc8fc \uc9e7\ub2e4. \uc2f8\uc6b0\uac70\ub098 \ub9d0\ub2e4\ud23c\ud560 \uc2dc\uac04\uc774 \uc5c6\ub2e4.",
              "- the beatles"),
          new Famous(
              "Life is what happens when you're busy making other plans.",
              "\uc778\uc0dd\uc740 \ub2e4\ub978 \uacc4\ud68d\uc744 \uc138\uc6b0\ub290\ub77c \ubc14\uc060 \ub54c \uc77c\uc5b4\ub098\ub294 \uc77c\uc785\ub2c8\ub2e4.",
              "- John Lennon"),
          new Famous(
              "Life itself is a quotation.",
              "\uc778\uc0dd \uadf8 \uc790\uccb4\uac00 \ud558\ub098\uc758 \uc778\uc6a9\uc774\ub2e4.", ""),
          new Famous(
              "Life without love is like a tree without blossoms or fruit.",
              "\uc0ac\ub791\uc774 \uc5c6\ub294 \uc778\uc0dd\uc740 \uc5f4\ub9e4 \uc5c6\ub294 \ub098\ubb34, \uc78e\uc774 \uc5c6\ub294 \ubc9a\uaf43 \ub098\ubb34\uc640 \uac19\ub2e4.",
              "- Khalil Gibran"),
          new Famous(
              "Life wouldn't be worth living if I worried over the future as well as the present.",
              "\ud604\uc7ac\ubfd0 \uc544\ub2c8\ub77c \ubbf8\ub798\uae4c\uc9c0 \uac71\uc815\ud55c\ub2e4\uba74 \uc778\uc0dd\uc740 \uc0b4 \uac00\uce58\uac00 \uc5c6\uc744 \uac83\uc774\ub2e4.",
              "- William Somerset Maugham"),
          new Famous(
              "Lighten up on yourself. No one is perfect. Gently accept your humanness.",
              "\ud22d\ud22d \ud138\uc5b4\ubc84\ub9ac\uc790. \uc644\ubcbd\ud55c \uc0ac\ub78c\uc740 \uc5c6\ub2e4. \uc790\uc2e0\uc744 \uadf8\ub300\ub85c \uc778\uc815\ud574\ub77c.",
              "- Deborah Day"),
          new Famous(
              "Little by little does the trick.",
              "\uc870\uae08\uc529 \uc870\uae08\uc529\uc774 \ud070\uc77c\uc744 \ud55c\ub2e4.", ""),
          new Famous(
              "Live as if you were to die tomorrow. Learn as if you were to live forever.",
              "\ub0b4\uc77c \uc8fd\uc744 \uac83\ucc98\ub7fc \uc0b4\uc544\ub77c. \uc601\uc6d0\ud788 \uc0b4 \uac83\ucc98\ub7fc \ubc30\uc6cc\ub77c.",
              "- Mahatma Gandhi"),
          new Famous(
              "Live life to the fullest.", "\uc778\uc0dd\uc744 \ub9c8\uc74c\uaecf \ub204\ub824\ub77c.", ""),
          new Famous(
              "Live life without regrets.", "\ud6c4\ud68c\uc5c6\ub294 \uc0b6\uc744 \uc0b4\uc544\ub77c.", ""),
          new Famous(
              "Live Well, Love Much, Laugh Often.",
              "\uc798 \uc0b4\uace0, \uc0ac\ub791\ud558\uace0, \uc790\uc8fc \uc6c3\uc790", ""),
          new Famous(
              "Live with passion.", "\uc5f4\uc815\uc73c\ub85c \uc0b4\uc544\ub77c.", ""),
          new Famous(
              "Love conquers all.", "\uc0ac\ub791\uc740 \ubb34\uc5c7\uc774\ub4e0 \uc774\uae41\ub2c8\ub2e4.", ""),
          new Famous(
              "Love does not dominate, it cultivates.",
              "\uc0ac\ub791\uc740 \uc9c0\ubc30\ud558\ub294 \uac83\uc774 \uc544\ub2c8\ub77c \ud0a4\uc6cc\uac00\ub294 \uac83\uc774\ub2e4.",
              "- Johann Wolfgang von Goethe"),
          new Famous(
              "Love doesn't make the world go round. Love is what makes the ride worthwhile.",
              "\uc0ac\ub791\uc740 \uc138\uc0c1\uc744 \uc6c0\uc9c1\uc774\ub294 \uac83\uc774 \uc544\ub2c8\ub2e4. \uc0ac\ub791\uc740 \uadf8 \uc5ec\uc815\uc744 \uac00\uce58\uc788\uac8c \ub9cc\ub4dc\ub294 \uac83\uc774\ub2e4.",
              "- Franklin P. Jones"),
          new Famous(
              "Love is an endless act of forgiveness. Forgiveness is an endless act of love.",
              "\uc0ac\ub791\uc740 \ub05d\uc5c6\ub294 \uc6a9\uc11c\uc758 \ud589\uc704\uc785\ub2c8\ub2e4. \uc6a9\uc11c\ub294 \ub05d\uc5c6\ub294 \uc0ac\ub791\uc758 \ud589\uc704\uc785\ub2c8\ub2e4.",
              "- Beyonc\u00e9"),
          new Famous(
              "Love is composed of a single soul inhabiting two bodies.",
              "\uc0ac\ub791\uc740 \ub450 \ubab8\uc5d0 \uac70\uc8fc\ud558\ub294 \ud558\ub098\uc758 \uc601\ud63c\uc73c\ub85c \uad6c\uc131\ub429\ub2c8\ub2e4.",
              "- Aristotle"),
          new Famous(
              "Love is like Heaven, but it can hurt like Hell.",
              "\uc0ac\ub791\uc740 \ucc9c\uad6d\uacfc\ub3c4 \uac19\uc9c0\ub9cc, \uc9c0\uc625\ucc98\ub7fc \uc544\ud50c \uc218\ub3c4 \uc788\uc5b4\uc694.",
              "- Unknown."),
          new Famous(
              "Love is like the wind, you can\u2019t see it but you can feel it.",
              "\uc0ac\ub791\uc740 \ubc14\ub78c\uacfc\ub3c4 \uac19\ub2e4, \ub2f9\uc2e0\uc740 \ubcfc \uc218 \uc5c6\uaca0\uc9c0\ub9cc \ub290\ub084 \uc218\ub294 \uc788\ub2e4.",
              "- Nicholas Sparks"),
          new Famous(
              "Love is not about possession. Love is about appreciation.",
              "\uc0ac\ub791\uc740 \uc18c\uc720\uc5d0 \uad00\ud55c \uac83\uc774 \uc544\ub2d9\ub2c8\ub2e4. \uc0ac\ub791\uc740 \uac10\uc0ac\uc5d0 \uad00\ud55c \uac83\uc785\ub2c8\ub2e4.",
              "- Osho"),
          new Famous(
              "Love is not what you say. Love is what you do.",
              "\uc0ac\ub791\uc740 \ub2f9\uc2e0\uc774 \ub9d0\ud558\ub294 \uac83\uc774 \uc544\ub2d9\ub2c8\ub2e4. \uc0ac\ub791\uc740 \ub2f9\uc2e0\uc774 \ud589\ud558\ub294 \uac83\uc785\ub2c8\ub2e4.",
              "- Unknown"),
          new Famous(
              "Love is putting someone else's needs before yours.",
              "\uc0ac\ub791\uc774\ub780 \ub098\ubcf4\ub2e4 \ub2e4\ub978 \ub204\uad70\uac00\uc758 \ud544\uc694\ub97c \uba3c\uc800 \uc0dd\uac01\ud558\ub294\uac70\uc57c",
              ""),
          new Famous(
              "Love is the bridge between two hearts.",
              "\uc0ac\ub791\uc740 \ub450 \ub9c8\uc74c \uc0ac\uc774\uc758 \ub2e4\ub9ac\uc785\ub2c8\ub2e4.", "- Unknown"),
          new Famous(
              "Love is the cause and result of energy.",
              "\uc0ac\ub791\uc740 \uc5d0\ub108\uc9c0\uc758 \uc778\uacfc\uad00\uacc4\uc774\ub2e4.", "- Greg Henry Quinn"),
          new Famous(
              "Love is when the other person's happiness is more important than your own.",
              "\uc0ac\ub791\uc740 \uc790\uc2e0\uc758 \ud589\ubcf5\ubcf4\ub2e4 \uc0c1\ub300\ubc29\uc758 \ud589\ubcf5\uc774 \ub354 \uc911\uc694\ud55c \ub54c\uc785\ub2c8\ub2e4.",
              "- H. Jackson Brown Jr."),
          new Famous(
              "Love isn't something you find. Love is something that finds you.",
              "\uc0ac\ub791\uc740 \ub2f9\uc2e0\uc774 \ucc3e\ub294 \uac83\uc774 \uc544\ub2d9\ub2c8\ub2e4. \uc0ac\ub791\uc740 \ub2f9\uc2e0\uc744 \ucc3e\ub294 \uac83\uc785\ub2c8\ub2e4.",
              "- Loretta Young"),
          new Famous(
              "Love the moment, and the energy of that moment will spread beyond all boundaries.",
              "\uc21c\uac04\uc744 \uc0ac\ub791\ud558\uc138\uc694. \uadf8 \uc21c\uac04\uc758 \uc5d0\ub108\uc9c0\uac00 \ubaa8\ub4e0 \uacbd\uacc4\ub97c \ub118\uc5b4 \ud37c\uc838\uac08 \uac81\ub2c8\ub2e4.",
              "- Corita Kent"),
          new Famous(
              "Love truth, and pardon error",
              "\uc9c4\uc2e4\uc744 \uc0ac\ub791\ud558\uace0 \uc2e4\uc218\ub97c \uc6a9\uc11c\ud558\ub77c.", ""),
          new Famous(
              "Love what you have.", "\ub2f9\uc2e0\uc774 \uac00\uc9c4 \uac83\uc744 \uc0ac\ub791\ud558\ub77c.", ""),
          new Famous(
              "Love your neighbor as yourself.",
              "\ub124 \uc774\uc6c3\uc744 \ub124 \ubab8\ucc98\ub7fc \uc0ac\ub791\ud558\uc5ec\ub77c.", ""),
          new Famous(
              "Love yourself.", "\uc790\uae30 \uc790\uc2e0\uc744 \uc0ac\ub791\ud558\ub77c.", ""),
          new Famous(
              "Loving others brings love back to you.",
              "\ub0a8\ub4e4\uc744 \uc0ac\ub791\ud558\ub294 \ub9cc\ud07c, \ub108\ub3c4 \uc0ac\ub791\ubc1b\uc744 \uac83\uc774\ub2e4.",
              "- Catherine Pulsifer"),
          new Famous(
              "Loving you never was an option. It was a necessity.",
              "\ub2f9\uc2e0\uc744 \uc0ac\ub791\ud55c \uac74 \uc808\ub300 \uc120\ud0dd\uc774 \uc544\ub2c8\uc5c8\uc5b4\uc694. \ud544\uc5f0\uc801\uc774\uc5c8\uc73c\ub2c8\uae4c\uc694.",
              "- Truth Devour"),
          new Famous(
              "Loving yourself isn\u2019t vanity. It\u2019s sanity.",
              "\uc790\uc2e0\uc744 \uc0ac\ub791\ud558\ub294 \uac83\uc740 \uc790\ub9cc\uc774 \uc544\ub2c8\uace0, \uc815\uc0c1\uc774\ub2e4.",
              "- Katrina Mayer"),
          new Famous(
              "Music is a beautiful opiate, if you don\u2019t take it too seriously.",
              "\uc74c\uc545\uc740 \ub108\ubb34 \uc2ec\ud558\uac8c \ucde8\ud558\uc9c0\ub9cc \uc54a\ub294\ub2e4\uba74 \uc77c\uc885\uc758 \uc544\ub984\ub2e4\uc6b4 \ub9c8\ucde8\uc81c\uc774\ub2e4.",
              ""),
          new Famous(
              "Nature never deceives us; it is always we who deceive ourselves.",
              "\uc790\uc5f0\uc740 \uc778\uac04\uc744 \uacb0\ucf54 \uc18d\uc774\uc9c0 \uc54a\ub294\ub2e4. \uc6b0\ub9ac\ub97c \uc18d\uc774\ub294 \uac83\uc740 \ud56d\uc0c1 \uc6b0\ub9ac \uc790\uc2e0\uc774\ub2e4.",
              ""),
          new Famous(
              "Never give in except to convictions of honor and good sense.",
              "\uc601\uc608\uc640 \uc774\uc131\uc5d0 \ub300\ud55c \uc2e0\ub150 \uc678\uc5d0 \uc601\uc6d0\ud788 \uad74\ubcf5\ud558\uc9c0 \ub9d0\ub77c.",
              "- Winston Churchill"),
          new Famous(
              "Never give up.", "\uc808\ub300 \ud3ec\uae30\ud558\uc9c0 \ub9d0\uc544\ub77c.", ""),
          new Famous(
              "Never leave that 'till tomorrow which you can do today.",
              "\uc624\ub298 \ud560 \uc77c\uc744 \ub0b4\uc77c\ub85c \ubbf8\ub8e8\uc9c0 \ub9c8\ub77c.",
              "- Benjamin Franklin"),
          new Famous(
              "Never let the fear of striking out get in your way.",
              "\uc0bc\uc9c4 \uc544\uc6c3\uc5d0 \ub300\ud55c \ub450\ub824\uc6c0\uc774 \ub124 \uc790\uc2e0\uc744 \ubc29\ud574\ud558\uac8c \ud558\uc9c0 \ub9c8\ub77c",
              ""),
          new Famous(
              "Never let the fear of striking out keep you from playing the game.",
              "\uc2a4\ud2b8\ub77c\uc774\ud06c\uc544\uc6c3\uc5d0 \ub300\ud55c \ub450\ub824\uc6c0\uc774 \uac8c\uc784\uc744 \ubabb\ud558\uac8c \ud558\uc9c0 \ub9d0\ub77c.",
              "- Babe Ruth"),
          new Famous(
              "Never look back.", "\uc808\ub300 \ub4a4\ub3cc\uc544\ubcf4\uc9c0 \ub9d0\uc544\ub77c.", ""),
          new Famous(
              "Never say never.", "\uc548\ub41c\ub2e4\uace0 \uacb0\ucf54 \ub9d0\ud558\uc9c0 \ub9d0\uc544\ub77c.",
              ""),
          new Famous(
              "Never stop believing.", "\ubbff\uc74c\uc744 \uba48\ucd94\uc9c0 \ub9d0\uc544\ub77c.", ""),
          new Famous(
              "Never underestimate your own ignorance.",
              "\ub108\uc758 \ubb34\uc9c0\ub97c \uc808\ub300 \uacfc\uc18c\ud3c9\uac00 \ud558\uc9c0 \ub9c8\ub77c.",
              "- Albert Einstein"),
          new Famous(
              "No bees, no honey.", "\ubc8c\uc774 \uc5c6\uc73c\uba74 \uafc0\ub3c4 \uc5c6\ub2e4.", ""),
          new Famous(
              "No great man ever complains of want of opportunity.",
              "\uc704\ub300\ud55c \uc0ac\ub78c\uc740 \uae30\ud68c\uac00 \uc5c6\ub2e4\uace0 \uc6d0\ub9dd\ud558\uc9c0 \uc54a\ub294\ub2e4.",
              ""),
          new Famous(
              "No matter what people tell you, words and ideas can change the world.",
              "\uc0ac\ub78c\ub4e4\uc774 \ub2f9\uc2e0\uc5d0\uac8c \ubb50\ub77c\uace0 \ub9d0\ud558\ub4e0, \ub9d0\uacfc \uc0dd\uac01\uc740 \uc138\uc0c1\uc744 \ubc14\uafc0 \uc218 \uc788\ub2e4.",
              "- Robin Williams"),
          new Famous(
              "No one is you and that is your power.\u00a0",
              "\uc544\ubb34\ub3c4 \ub2f9\uc2e0\uc774 \ub420 \uc218 \uc5c6\ub2e4.\uadf8\uac83\uc774 \ub2f9\uc2e0\uc758 \ud798\uc774\ub2e4.\u00a0",
              ""),
          new Famous(
              "No pain, No gain.", "\uace0\ud1b5\uc5c6\uc774 \uc5bb\ub294\uac83\uc740 \uc5c6\uc2b5\ub2c8\ub2e4.",
              ""),
          new Famous(
              "No sweat, no sweet.", "\ub540\uc774 \uc5c6\uc73c\uba74 \ub2ec\ucf64\ud568\ub3c4 \uc5c6\ub2e4.", ""),
          new Famous(
              "Non but a wise man can employ leisure well.",
              "\uc624\uc9c1 \ud604\uba85\ud55c \uc774\ub9cc\uc774 \uc5ec\uac00\ub97c \uc798 \ud65c\uc6a9\ud55c\ub2e4.",
              ""),
          new Famous(
              "Not he who has much is rich, but he who gives much.",
              "\ub9ce\uc774 \uac00\uc9c4 \uc790\uac00 \uc544\ub2c8\ub77c, \ub9ce\uc774 \ubca0\ud478\ub294 \uc790\uac00 \ubd80\uc790\uc774\ub2e4.",
              "- Erich Fromm"),
          new Famous(
              "Nothing in more despicable than respect based on fear.\u00a0",
              "\ub450\ub824\uc6c0 \ub54c\ubb38\uc5d0 \uac16\ub294 \uc874\uacbd\uc2ec\ub9cc\ud07c \ube44\uc5f4\ud55c \uac83\uc740 \uc5c6\ub2e4.\u00a0",
              "- Albert camus"),
          new Famous(
              "Nothing is a waste of time if you use the experience wisely.",
              "\uacbd\ud5d8\uc744 \ud604\uba85\ud558\uac8c \uc0ac\uc6a9\ud55c\ub2e4\uba74, \uc5b4\ub5a4 \uc77c\ub3c4 \uc2dc\uac04 \ub0ad\ube44\ub294 \uc544\ub2c8\ub2e4.",
              "- Auguste Rodin"),
          new Famous(
              "Nothing is as far away as one minute ago.",
              "\uc77c \ubd84 \uc804\ub9cc\ud07c \uba3c \uc2dc\uac04\uc740 \uc5c6\ub2e4.", "- Jim Bishop"),
          new Famous(
              "Nothing is more despicable than respect based on fear.",
              "\ub450\ub824\uc6c0 \ub54c\ubb38\uc5d0 \uac16\ub294 \uc874\uacbd\uc2ec\ub9cc\ud07c \ube44\uc5f4\ud55c \uac83\uc740 \uc5c6\ub2e4.",
              "- Albert Camus"),
          new Famous(
              "Nothing is permanent in this wicked world - not even our troubles.",
              "\uc0ac\uc545\ud55c \uc138\uc0c1\uc5d0\uc11c \uc601\uc6d0\ud55c \uac83\uc740 \uc5c6\ub2e4. \uc6b0\ub9ac\uac00 \uacaa\ub294 \uc5b4\ub824\uc6c0\uc870\ucc28\ub3c4.",
              "- Charlie Chaplin"),
          new Famous(
              "Nothing ventured, nothing gained.",
              "\ubaa8\ud5d8\ud558\uc9c0 \uc54a\ub294\ub2e4\uba74, \uc5bb\ub294 \uac83\ub3c4 \uc5c6\ub2e4.", ""),
          new Famous(
              "Old soldiers never die; They just fade away.",
              "\ub178\ubcd1\uc740 \uc8fd\uc9c0 \uc54a\ub294\ub2e4. \ub2e4\ub9cc \uc0ac\ub77c\uc9c8 \ubfd0\uc774\ub2e4.",
              "- Douglas MacArthur"),
          new Famous(
              "One day your life will flash before your eyes. Make sure it\u2019s worth watching.",
              "\uc5b8\uc820\uac00 \ub2f9\uc2e0\uc758 \uc778\uc0dd\uc774 \uc8fc\ub9c8\ub4f1\ucc98\ub7fc \uc2a4\uccd0 \uc9c0\ub098\uac08 \ub0a0\uc774 \uc62c \uac83\uc774\ub2e4. \uadf8 \uc8fc\ub9c8\ub4f1 \uc18d\uc5d0\uc11c \ubcf4\ub294 \uac83\ub4e4\uc774 \uac00\uce58 \uc788\ub294 \uac83\uc774 \ub418\ub3c4\ub85d \ud558\ub77c.",
              "- Unknown"),
          new Famous(
              "One man who has a mind and knows it can always beat ten men who haven't and don't.",
              "\uc9c0\uc131\uc744 \uc18c\uc720\ud558\uace0 \ub610 \uadf8\ub807\ub2e4\ub294 \uac83\uc744 \uc544\ub294 \uc0ac\ub78c\uc740 \uadf8\ub807\uc9c0 \ubabb\ud55c \uc5f4 \uc0ac\ub78c\uc5d0\uac8c \uc5b8\uc81c\ub098 \uc2b9\ub9ac\ud55c\ub2e4.",
              "- George Bernard Shaw"),
          new Famous(
              "One man with courage makes a majority.",
              "\uc6a9\uae30 \uc788\ub294 \ud55c \uc0ac\ub78c\uc774 \ub2e4\uc218\uc758 \ud798\uc744 \uac16\ub294\ub2e4.",
              "- Andrew Jackson"),
          new Famous(
              "One should not employ those one suspects, nor suspect those one employs.",
              "\ubbf8\uc2ec\uca4d\uc740 \uc790\ub294 \uc4f0\uc9c0 \ub9d0\uace0, \uc4f4 \uc790\ub294 \uc758\uc2ec\ud558\uc9c0 \ub9d0\uc9c0\uc5b4\ub2e4.",
              ""),
          new Famous(
              "One's utmost moves the heavens.", "\uc9c0\uc131\uc774\uba74 \uac10\ucc9c\uc774\ub2e4.", ""),
          new Famous(
              "Only I can change my life. No one can do it for me.",
              "\ub0b4 \uc778\uc0dd\uc744 \ubc14\uafc0 \uc218 \uc788\ub294 \uc0ac\ub78c\uc740 \ub098 \uc790\uc2e0 \ubfd0\uc774\ub2e4. \uc544\ubb34\ub3c4 \ub300\uc2e0\ud574 \uc904 \uc218 \uc5c6\ub2e4.",
              "- Carol Burnett"),
          new Famous(
              "Only in the darkness can you see the stars.",
              "\uc624\uc9c1 \uc5b4\ub460 \uc18d\uc5d0\uc11c\ub9cc \ubcc4\uc744 \ubcfc \uc218 \uc788\uc2b5\ub2c8\ub2e4.",
              "- Martin Luther King, Jr."),
          new Famous(
              "Only the just man enjoys peace of mind.",
              "\uc815\uc758\ub85c\uc6b4 \uc0ac\ub78c\ub9cc\uc774 \ub9c8\uc74c\uc758 \ud3c9\ud654\ub97c \ub204\ub9b0\ub2e4.",
              ""),
          new Famous(
              "Only the person who has faith in himself is able to be faithful to others.",
              "\uc2a4\uc2a4\ub85c\ub97c \uc2e0\ub8b0\ud558\ub294 \uc0ac\ub78c\ub9cc\uc774 \ub2e4\ub978 \uc0ac\ub78c\uc5d0\uac8c \uc131\uc2e4\ud560 \uc218 \uc788\ub2e4.",
              "- Erich Fromm"),
          new Famous(
              "Only the strong survive.", "\uac15\ud55c \uc790\ub9cc\uc774 \uc0b4\uc544\ub0a8\ub294\ub2e4.", ""),
          new Famous(
              "Opportunities don't happen.You create them.",
              "\uae30\ud68c\ub294 \uc77c\uc5b4\ub098\ub294\uac8c \uc544\ub2c8\ub2e4. \ub9cc\ub4dc\ub294 \uac83\uc774\ub2e4.",
              "- Chris Grosser"),
          new Famous(
              "Our strength grows out of our weaknesses",
              "\uc790\uc2e0\uc758 \ub2a5\ub825\uc740 \uc790\uc2e0\uc758 \uc57d\uc810\uc5d0\uc11c \ubc1c\uc804\ud55c\ub2e4.",
              "- Ralph Waldo Emerson"),
          new Famous(
              "Pain past is pleasure.", "\uc9c0\ub098\uac04 \uace0\ud1b5\uc740 \ucf8c\ub77d\uc774\ub2e4.", ""),
          new Famous(
              "Painless poverty is better than embittered wealth.",
              "\uace0\ud1b5 \uc5c6\ub294 \ube48\uace4\uc774 \uad34\ub85c\uc6b4 \ubd80\ubcf4\ub2e4 \ub0ab\ub2e4.", ""),
          new Famous(
              "Past is just past.", "\uacfc\uac70\ub294 \uacfc\uac70\uc785\ub2c8\ub2e4.", ""),
          new Famous(
              "Patience is bitter, but its fruit is sweet.",
              "\uc778\ub0b4\ub294 \uc4f0\uc9c0\ub9cc \uc5f4\ub9e4\ub294 \ub2ec\ub2e4.", "- Aristoteles"),
          new Famous(
              "Patterning your life around other's opinions is nothing more than slavery.",
              "\ub2e4\ub978 \uc0ac\ub78c\uc758 \uc0dd\uac01\uc5d0 \uc778\uc0dd\uc744 \ub9de\ucdb0\uac00\ub294 \uac83\uc740 \ub178\uc608\ub098 \ub2e4\ub984\uc5c6\ub2e4.",
              ""),
          new Famous(
              "People find life entirely too time-consuming.",
              "\uc0ac\ub78c\ub4e4\uc740 \uc778\uc0dd\uc774 \uc21c\uc804\ud788 \uc2dc\uac04\ub9cc \ub108\ubb34 \uc7a1\uc544\uba39\ub294\ub2e4\ub294 \uac83\uc744 \uae68\ub2eb\ub294\ub2e4.",
              "- Stanislaw J. Lec"),
          new Famous(
              "Practice makes perfect.", "\uc5f0\uc2b5\uc744 \ud1b5\ud574 \uc644\ubcbd\ud574\uc9c4\ub2e4.", ""),
          new Famous(
              "Prediction is very difficult, especially about the future.",
              "\uc608\uce21\uc740 \ub9e4\uc6b0 \uc5b4\ub824\uc6b0\uba70, \ubbf8\ub798\uc5d0 \ub300\ud574\uc11c\ub294 \ud2b9\ud788 \uadf8\ub807\ub2e4",
              "- Niels Bohr"),
          new Famous(
              "Pride breakfasted with plenty, dined with poverty, and suooed with infamy.",
              "\uc790\uc874\uc2ec\uc740 \uc624\uc804\uc5d0\ub294 \ud48d\uc694, \uc624\ud6c4\uc5d0\ub294 \uac00\ub09c, \ubc24\uc5d0\ub294 \uc545\uba85\uacfc \ud568\uaed8 \ud55c\ub2e4.",
              "- Benjamin Franklin"),
          new Famous(
              "Punctuality is the soul of business.",
              "\uc2dc\uac04 \uc5c4\uc218\ub294 \ube44\uc988\ub2c8\uc2a4\uc758 \uc601\ud63c\uc774\ub2e4.",
              "- Thomas Halyburton"),
          new Famous(
              "Push yourself, because no one else is going to do for you.\u00a0",
              "\uc2a4\uc2a4\ub85c\ub97c \ubc00\uc5b4 \ubd99\uc5ec\ub77c. \uc544\ubb34\ub3c4 \ub2f9\uc2e0\uc744 \uc704\ud574 \uadf8\ub807\uac8c \ud574\uc8fc\uc9c0 \uc54a\ub294\ub2e4.\u00a0",
              ""),
          new Famous(
              "Put off for one day and ten days will pass.",
              "\ud558\ub8e8\ub97c \ubbf8\ub8e8\uba74 \uc5f4\ud758\uc774 \uac04\ub2e4.", ""),
          new Famous(
              "Reach for the stars.", "\ubcc4\uc744 \ud5a5\ud574 \uc3f4\ub77c.", ""),
          new Famous(
              "Reading is to the mind as what exercise is to the body.\u00a0",
              "\ub3c5\uc11c\ub294 \ub9c8\uc74c\uc744 \uc704\ud55c \uac83\uc774\uace0 \uc6b4\ub3d9\uc740 \ubab8\uc744 \uc704\ud55c \uac83\uc774\ub2e4.\u00a0",
              ""),
          new Famous(
              "Regret for wasted time is more wasted time.",
              "\ub0ad\ube44\ud55c \uc2dc\uac04\uc5d0 \ub300\ud55c \ud6c4\ud68c\ub294 \ub354 \ud070 \uc2dc\uac04 \ub0ad\ube44\uc774\ub2e4.",
              "- Mason Cooley"),
          new Famous(
              "Remember, you\u2019re the one who can fill the world with sunshine.",
              "\uae30\uc5b5\ud574, \ub108\uac00 \uc138\uc0c1\uc744 \ud587\uc0b4 \uac00\ub4dd\ud788 \ucc44\uc6b8 \uc218 \uc788\ub2e4\ub294 \uac83\uc744.",
              "- Snow White and the Seven Dwarves"),
          new Famous(
              "Rome was not built in a day.",
              "\ub85c\ub9c8\ub294 \ud558\ub8e8\uc544\uce68\uc5d0 \uc774\ub8e8\uc5b4\uc9c0\uc9c0 \uc54a\uc558\ub2e4.", ""),
          new Famous(
              "Say something positive, and you'll see something positive.",
              "\uae0d\uc815\uc801\uc778 \ub9d0\uc744 \ud558\uba74 \uae0d\uc815\uc801\uc778 \uac83\uc744 \ubcfc \uc218 \uc788\ub2e4.",
              "- Jim Thompson"),
          new Famous(
              "Seeing is believing.", "\ubcf4\ub294 \uac83\uc774 \ubbff\ub294 \uac83\uc774\ub2e4.", ""),
          new Famous(
              "Seize the day.", "\uc624\ub298\uc744 \uc990\uae30\uc138\uc694.", ""),
          new Famous(
              "She can do, he can do, why not me?",
              "\uadf8\ub140\ub3c4 \ud558\uace0 \uadf8\ub3c4 \ud558\ub294\ub370 \ub098\ub77c\uace0 \uc65c \ubabb\ud574?",
              ""),
          new Famous(
              "Simplicity is the ultimate sophistication.",
              "\ub2e8\uc21c\ud568\uc740 \uad81\uadf9\uc758 \uc138\ub828\ub428\uc774\ub2e4.", "- Leonardo da Vinci"),
          new Famous(
              "Since when was genius found respectable?",
              "\uc5b8\uc81c\ubd80\ud130 \ucc9c\uc7ac\uac00 \uc874\uacbd\ubc1b\uc558\ub294\uac00?",
              "- Elizabeth Barrett Browning"),
          new Famous(
              "Slow and steady win the race.",
              "\ucc9c\ucc9c\ud788 \uadf8\ub9ac\uace0 \uafb8\uc900\ud788 \ud558\uba74 \uacbd\uc8fc\uc5d0\uc11c \uc2b9\ub9ac\ud55c\ub2e4.",
              ""),
          new Famous(
              "So little time and so little to do.",
              "\uc2dc\uac04\uc740 \ub108\ubb34 \uc5c6\uace0 \ud560 \uc77c\ub3c4 \ub108\ubb34 \uc5c6\ub2e4.",
              "- Oscar Levant"),
          new Famous(
              "Some people are worth melting for.",
              "\ub204\uad70\uac00\ub97c \uc704\ud574\uc11c\ub77c\uba74, \ub098\ub294 \ub179\uc744 \uc218 \uc788\uc5b4..",
              "- Frozen(Olaf)"),
          new Famous(
              "Sometimes good things fall apart so better things can fall together.",
              "\ub54c\ub85c\ub294 \uc88b\uc740 \uac83\ub4e4\uc774 \uc0b0\uc0b0\ud788 \ubd80\uc11c\uc9c0\uba74 \ub354 \uc88b\uc740 \uac83\ub4e4\uc774 \ud615\uc131\ub41c\ub2e4.",
              "- Marilyn Monroe"),
          new Famous(
              "Sometimes the right path is not the easiest one.\u00a0",
              "\ub54c\ub54c\ub85c, \uc62c\ubc14\ub978 \uae38\uc774 \uac00\uc7a5 \uc26c\uc6b4 \uae38\uc774 \uc544\ub2d9\ub2c8\ub2e4.\u00a0",
              ""),
          new Famous(
              "Start where you are, use what you have, do what you can.",
              "\uc9c0\uae08 \uc788\ub294 \uacf3\uc5d0\uc11c \uc2dc\uc791\ud558\uace0, \uac00\uc9c0\uace0 \uc788\ub294 \uac83\uc744 \uc0ac\uc6a9\ud558\uace0, \ud560 \uc218 \uc788\ub294 \uac83\uc744 \ud574\ub77c.",
              ""),
          new Famous(
              "Step by step goes a long way.",
              "\ud55c\uac78\uc74c \ud55c\uac78\uc74c \uac77\ub294 \uc790\uac00 \uc131\uacf5\ud55c\ub2e4", ""),
          new Famous(
              "Stop chasing the money and start chasing the passion.",
              "\ub3c8 \ucad3\ub294 \uac83 \uba48\ucd94\uace0 \uc5f4\uc815 \ucad3\uae30 \uc2dc\uc791\ud558\ub77c.",
              "- Tony Hsieh"),
          new Famous(
              "Study the past if you would define the future.\u00a0",
              "\uc55e\ub0a0\uc744 \uacb0\uc815\uc9d3\uace0\uc790 \ud558\uba74 \uc61b\uac83\uc744 \uacf5\ubd80\ud558\ub77c.\u00a0",
              "- Confucius"),
          new Famous(
              "Study without desire spoils the memory, and it retains nothing that it takes in.\u00a0",
              "\ubaa9\uc801\uc5c6\ub294 \uacf5\ubd80\ub294 \uae30\uc5b5\uc5d0 \ud574\uac00 \ub420 \ubfd0\uc774\uba70, \uba38\ub9ac\uc18d\uc5d0 \ub4e4\uc5b4\uc628 \uc5b4\ub5a4 \uac83\ub3c4 \uac04\uc9c1\ud558\uc9c0 \ubabb\ud55c\ub2e4.\u00a0",
              "- Leonardo da Vinci"),
          new Famous(
              "Success doesn't come overnight.",
              "\uc131\uacf5\uc740 \ud558\ub8fb\ubc24 \uc0ac\uc774\uc5d0 \uc624\uc9c0 \uc54a\ub294\ub2e4.", ""),
          new Famous(
              "Success is never final.", "\uc131\uacf5\uc774 \ub05d\uc774 \uc544\ub2c8\ub2e4.", ""),
          new Famous(
              "Success is no accident.", "\uc131\uacf5\uc740 \uc6b0\uc5f0\uc774 \uc544\ub2c8\ub2e4.", ""),
          new Famous(
              "Success is not the absence of failure; it's the persistence through failure.",
              "\uc131\uacf5\uc740 \uc2e4\ud328\uac00 \uc5c6\ub294 \uac83\uc774 \uc544\ub2c8\ub77c \uc2e4\ud328\ub97c \ud1b5\ud55c \uc9c0\uc18d\uc131\uc785\ub2c8\ub2e4.",
              "- Aisha Tyler"),
          new Famous(
              "Success is not the key to happiness. Happiness is the key to success.",
              "\uc131\uacf5\uc774 \ud589\ubcf5\uc758 \uc5f4\uc1e0\uac00 \uc544\ub2c8\ub2e4. \ud589\ubcf5\uc774 \uc131\uacf5\uc758 \uc5f4\uc1e0\ub2e4.",
              "- Albert Schweitzer"),
          new Famous(
              "Success is walking from failure to failure with no loss of enthusiasm.",
              "\uc131\uacf5\uc774\ub780 \uc5f4\uc815\uc744 \uc783\uc9c0 \uc54a\uace0 \uc2e4\ud328\uc5d0\uc11c \uc2e4\ud328\ub85c \uac78\uc5b4\uac00\ub294 \uac83\uc774\ub2e4.",
              "- Winston Churchill"),
          new Famous(
              "Success seems to be connected with action.Successful people keep moving.",
              "\uc131\uacf5\uc740 \ud589\ub3d9\uacfc \uc5f0\uacb0\ub418\uc5b4 \uc788\ub2e4. \uc131\uacf5\uc801\uc778 \uc0ac\ub78c\ub4e4\uc740 \uacc4\uc18d\ud574\uc11c \uc6c0\uc9c1\uc778\ub2e4.",
              "- Conrad Hilton"),
          new Famous(
              "Success usually comes to those who are too busy to be looking for it.",
              "\uc131\uacf5\uc740 \ubcf4\ud1b5 \ubc14\ube60\uc11c \ucc3e\uc544\uac08 \uc2dc\uac04\uc774 \uc5c6\ub294 \uc0ac\ub78c\ub4e4\uc758 \uac83\uc774\ub2e4.",
              "- Henry David Thoreau"),
          new Famous(
              "Suspicion follows close on mistrust.",
              "\uc758\ud639\uc740 \ubd88\uc2e0\uc744 \ub4a4\ub530\ub978\ub2e4.", ""),
          new Famous(
              "Talent is nothing without persistence.",
              "\uafb8\uc900\ud568 \uc5c6\ub294 \uc7ac\ub2a5\uc740 \uc544\ubb34\uac83\ub3c4 \uc544\ub2c8\ub2e4.", ""),
          new Famous(
              "Television has a real problem. They have no page two.",
              "\ud154\ub808\ube44\uc804\uc740 \ud55c \uac00\uc9c0 \uc2ec\uac01\ud55c \ubb38\uc81c\ub97c \uc548\uace0 \uc788\ub2e4. \ubc14\ub85c \ub450 \ubc88\uc9f8 \ud398\uc774\uc9c0\uac00 \uc5c6\ub2e4\ub294 \uac83\uc774\ub2e4.",
              "- Art Buchwald"),
          new Famous(
              "Television has proved that people will look at anything rather than each other.",
              "TV\ub294 \uc0ac\ub78c\ub4e4\uc774 \uc11c\ub85c \uc5bc\uad74\uc744 \ub9c8\uc8fc \ubcf4\ub290\ub2c8 \uae30\uaebc\uc774 \ub2e4\ub978 \uac83\uc744 \ubcf4\ub824 \ud55c\ub2e4\ub294 \uac83\uc744 \uc785\uc99d\ud588\ub2e4.",
              "- Ann Landers"),
          new Famous(
              "Television is chewing gum for the eyes.",
              "\ud154\ub808\ube44\uc804\uc740 \ub9c8\uce58 \uce04\uc789\uac80 \uac19\uc544 \uc26c\uc9c0 \uc54a\uace0 \ubcf4\uac8c \ub41c\ub2e4.",
              "- Frank Lloyd Wright"),
          new Famous(
              "That which does not kill us makes us stronger.",
              "\uc6b0\ub9ac\ub97c \uc8fd\uac8c \ub9cc\ub4dc\ub294 \uac83\uc774 \uc544\ub2c8\ub77c\uba74 \uc6b0\ub9ac\ub97c \ub354 \uac15\ud558\uac8c \ub9cc\ub4e0\ub2e4.",
              "- Friedrich Nietzsche"),
          new Famous(
              "The beginning is half of the whole.", "\uc2dc\uc791\uc774 \ubc18\uc774\ub2e4.", ""),
          new Famous(
              "The best proof of love is trust.",
              "\uc0ac\ub791\uc758 \ucd5c\uace0\uc758 \uc99d\uac70\ub294 \uc9c4\uc2e4\uc774\ub2e4.", "- Joyce Brothers"),
          new Famous(
              "The best revenge is massive success.",
              "\ucd5c\uace0\uc758 \ubcf5\uc218\ub294 \uc5c4\uccad\ub09c \uc131\uacf5\uc774\ub2e4.", "- Frank Sinatra"),
          new Famous(
              "The best thing about the future is that it comes one day at a time.",
              "\ubbf8\ub798\uc758 \uac00\uc7a5 \uc88b\uc740 \uc810\uc740 \ud55c \ubc88\uc5d0 \ud558\ub8e8\uc529 \uc628\ub2e4\ub294 \uac83\uc774\ub2e4.",
              "- Abraham Lincoln"),
          new Famous(
              "The best thing to hold onto in life is each other.",
              "\uc778\uc0dd\uc5d0\uc11c \uac00\uc7a5 \ubd99\uc7a1\uc744 \uc218 \uc788\ub294 \uac83\uc740 \uc11c\ub85c\uc774\ub2e4.",
              "- Audrey Hepburn"),
          new Famous(
              "The best time to make friends is before you need them.",
              "\uce5c\uad6c\ub4e4\uc744 \ub9cc\ub4e4 \uc218 \uc788\ub294 \ucd5c\uace0\uc758 \uc2dc\uae30\ub294 \ub0b4\uac00 \uadf8\ub4e4\uc774 \ud544\uc694\ud558\uae30 \uc804\uc774\ub2e4.",
              "- Ethel Barrymore"),
          new Famous(
              "The best way to predict the future is to create it.",
              "\ubbf8\ub798\ub97c \uc608\uce21\ud558\ub294 \ucd5c\uace0\uc758 \ubc29\ubc95\uc740 \uc544\uc608 \uadf8\uac78 \ub9cc\ub4e4\uc5b4\ub0b4\ub294 \uac83\uc774\ub2e4.",
              "- Peter Drucker"),
          new Famous(
              "The buck stops here.", "\ubaa8\ub4e0 \ucc45\uc784\uc740 \uc81c\uac00 \uc9d1\ub2c8\ub2e4.", ""),
          new Famous(
              "The busy bee has no time for sorrow.",
              "\ubc14\uc05c \ubc8c\uc740 \uc2ac\ud37c\ud560 \uc2dc\uac04\ub3c4 \uc5c6\ub2e4.", ""),
          new Famous(
              "The die is cast.", "\uc8fc\uc0ac\uc704\ub294 \ub358\uc838\uc84c\ub2e4.", "- Julius caesar"),
          new Famous(
              "The difficulty in life is the choice.",
              "\uc778\uc0dd\uc5d0 \uc788\uc5b4\uc11c \uc5b4\ub824\uc6b4 \uac83\uc740 \uc120\ud0dd\uc774\ub2e4.", ""),
          new Famous(
              "The empires of the future are the empires of the mind.",
              "\ubbf8\ub798\uc758 \uc81c\uad6d\uc740 \ub9c8\uc74c\uc758 \uc81c\uad6d\uc774\ub2e4.",
              "- Sir Winston Churchill"),
          new Famous(
              "The farther behind I leave the past, the closer I am to forging my own character.",
              "\uacfc\uac70\uc5d0\uc11c \uba40\uc5b4\uc9c8\uc218\ub85d \ub098 \uc790\uc2e0\uc758 \uc778\uaca9 \ud615\uc131\uc5d0 \ub354 \uac00\uae4c\uc6cc\uc9c4\ub2e4.",
              "- Isabelle Eberhardt"),
          new Famous(
              "The flower that blooms in adversity is the most rare and beautiful of all.",
              "\uc5ed\uacbd \uc18d\uc5d0 \ud53c\uc5b4\ub098\ub294 \uaf43\uc774 \uac00\uc7a5 \uadc0\ud558\uace0 \uc544\ub984\ub2e4\uc6cc.",
              "- Mulan"),
          new Famous(
              "The future ain't what it used to be.",
              "\ubbf8\ub798\ub294 \uc608\uc804\uc758 \ubbf8\ub798\uac00 \uc544\ub2c8\ub2e4.", "- Yogi Berra"),
          new Famous(
              "The future belongs to those who believe in the beauty of their dreams.",
              "\ubbf8\ub798\ub294 \uc790\uc2e0\uc758 \uafc8\uc758 \uc544\ub984\ub2e4\uc6c0\uc744 \ubbff\ub294 \uc0ac\ub78c\ub4e4\uc5d0\uac8c \uc18d\ud55c\ub2e4.",
              "- Eleanor Roosevelt"),
          new Famous(
              "The future depends on what you do today.",
              "\ubbf8\ub798\ub294 \uc624\ub298 \uc790\uc2e0\uc774 \ubb34\uc5c7\uc744 \ud558\ub294\uc9c0\uc5d0 \ub2ec\ub824\uc788\ub2e4.",
              "- Mahatma Gandhi"),
          new Famous(
              "The future is here. It's just not widely distributed yet.",
              "\ubbf8\ub798\ub294 \uc5ec\uae30 \uc788\ub2e4. \uc544\uc9c1 \ub110\ub9ac \ud37c\uc9c0\uc9c0 \uc54a\uc558\uc744 \ubfd0\uc774\ub2e4.",
              "- William Gibson"),
          new Famous(
              "The future is much like the present, only longer.",
              "\ubbf8\ub798\ub294 \ud604\uc7ac\uc640 \ubb34\ucc99 \ub2ee\uc558\ub2e4. \ub2e8\uc9c0 \ub354 \uae38\ubfd0\uc774\ub2e4.",
              "- Dan Quisenberry"),
          new Famous(
              "The future will be better tomorrow.",
              "\ub0b4\uc77c\uc5d0\ub294 \ubbf8\ub798\uac00 \ub354 \ub098\uc544\uc9c8 \uac83\uc774\ub2e4.", "- Dan Quayle"),
          new Famous(
              "The goal of life is living in agreement with nature.\u00a0",
              "\uc790\uc5f0\uacfc \uc870\ud654\ub86d\uac8c \uc0b4\uc544\uac00\ub294 \uac83\uc774 \uc0b6\uc758 \ubaa9\uc801\uc774\ub2e4.\u00a0",
              "- Zeno"),
          new Famous(
              "The happiness of society is the end of government.",
              "\uc0ac\ud68c\uc758 \ud589\ubcf5\uc774 \uc815\ubd80\uc758 \ubaa9\ud45c\ub2e4.", "- John Adams"),
          new Famous(
              "The harder I work, the luckier I get.",
              "\uc5f4\uc2ec\ud788 \uc77c\ud560\uc218\ub85d \uc6b4\uc774 \uc88b\uc544\uc9c4\ub2e4.", "- Samuel Goldwyn"),
          new Famous(
              "The hardest work is to go idle.",
              "\uac00\uc7a5 \ud558\uae30 \ud798\ub4e0 \uc77c\uc740 \uc544\ubb34 \uc77c\ub3c4 \uc548 \ud558\ub294 \uac83\uc774\ub2e4.",
              "- Jewish proverb"),
          new Famous(
              "The journey of a thousand miles begins with one step.",
              "\ucc9c\ub9ac \uae38\ub3c4 \ud55c \uac78\uc74c\ubd80\ud130 \uc2dc\uc791\ub41c\ub2e4.", "- Lao Tzu"),
          new Famous(
              "The less their ability, the more their conceit.",
              "\ub2a5\ub825\uc774 \ubd80\uc871\ud560 \uc218\ub85d \uc790\ub9cc\uc2ec\uc774 \ub354 \uac15\ud558\ub2e4.\u00a0",
              "- Ahad Haam"),
          new Famous(
              "The magic of first love is our ignorance that it can ever end.",
              "\uccab\uc0ac\ub791\uc774 \uc2e0\ube44\ub85c\uc6b4 \uac83\uc740 \uc6b0\ub9ac\uac00 \uadf8\uac83\uc774 \ub05d\ub0a0 \uc218 \uc788\ub2e4\ub294 \uac83\uc744 \ubaa8\ub974\uae30 \ub54c\ubb38\uc774\ub2e4.",
              "- Benjamin Disraeli"),
          new Famous(
              "The merit of an action lies in finishing it to the end.\u00a0",
              "\ud589\ub3d9\uc758 \uac00\uce58\ub294 \uadf8 \ud589\ub3d9\uc744 \ub05d\uae4c\uc9c0 \uc774\ub8e8\ub294 \ub370 \uc788\ub2e4.\u00a0",
              "- Genghis Khan"),
          new Famous(
              "The mind is everything. What you think you become.",
              "\ub9c8\uc74c\uc774 \ubaa8\ub4e0 \uac83\uc774\ub2e4. \ub2f9\uc2e0\uc774 \uc0dd\uac01\ud558\ub294 \ub300\ub85c \ub41c\ub2e4.",
              "- Buddha"),
          new Famous(
              "The more one judges, the less one loves.",
              "\ub354 \ub9ce\uc774 \ud3c9\uac00\ud560\uc218\ub85d, \ub354 \uc801\uc740 \uc0ac\ub791\uc744 \ubc1b\uc744 \uac83\uc774\ub2e4.",
              "- Honore de Balzac"),
          new Famous(
              "The more you sweat in peace, the less you bleed in war.",
              "\ud3c9\ud654\ub85c\uc6b8 \ub54c \ub540\uc744 \ub354 \ud758\ub9ac\uba74 \uc804\uc7c1\uc5d0\uc11c \ud53c\ub97c \ub35c \ud758\ub9b0\ub2e4.",
              "- Hyman Rickover"),
          new Famous(
              "The most beautiful thing in the world is, of course, the world itself.",
              "\uc138\uc0c1\uc5d0\uc11c \uac00\uc7a5 \uc544\ub984\ub2e4\uc6b4 \uac83\uc740 \ubb3c\ub860 \uc138\uc0c1 \uadf8 \uc790\uccb4\uc774\ub2e4.",
              ""),
          new Famous(
              "The only bad workout is the one that didn\u2019t happen.\u00a0",
              "\uc138\uc0c1\uc5d0 \uc788\ub294 \uc720\uc77c\ud55c \ub098\uc05c \uc6b4\ub3d9\uc740 \uc548 \ud558\ub294 \uc6b4\ub3d9 \ubfd0\uc774\ub2e4.\u00a0",
              ""),
          new Famous(
              "The only cure for grief is action.",
              "\uc2ac\ud514\uc758 \uc720\uc77c\ud55c \uce58\uc720\uc81c\ub294 \ud589\ub3d9\uc774\ub2e4.", ""),
          new Famous(
              "The only journey is the one within.",
              "\uc720\uc77c\ud55c \uc5ec\uc815\uc740 \ub0b4\uba74\uc758 \uc5ec\uc815\uc774\ub2e4.",
              "- Rainer Maria Rilke"),
          new Famous(
              "The only limit to our realization of tomorrow will be our doubts of today.",
              "\ub0b4\uc77c \uc2e4\ud604\uc758 \uc720\uc77c\ud55c \ud55c\uacc4\ub294 \uc624\ub298\uc5d0 \ub300\ud55c \uc758\uc2ec\uc785\ub2c8\ub2e4.",
              "- Franklin D. Roosevelt"),
          new Famous(
              "The only place where success comes before work is in the dictionary.",
              "\ub178\ub825 \uc804\uc5d0 \uc131\uacf5\uc774 \ub098\uc624\ub294 \uacf3\uc740 \uc0ac\uc804\ubfd0\uc774\ub2e4.",
              "- Vidal Sassoon"),
          new Famous(
              "The only thing we have to fear is fear itself.",
              "\uc6b0\ub9ac\uac00 \ub450\ub824\uc6cc\ud574\uc57c \ud560 \uac83\uc740 \uc624\uc9c1 \ub450\ub824\uc6c0 \uc790\uccb4\ubfd0\uc774\ub2e4.",
              "- Franklin D. Roosevelt"),
          new Famous(
              "The only way to do great work is to love what you do.",
              "\uc704\ub300\ud55c \uc77c\uc744 \ud558\ub294 \uc720\uc77c\ud55c \ubc29\ubc95\uc740 \ub2f9\uc2e0\uc774 \ud558\ub294 \uc77c\uc744 \uc0ac\ub791\ud558\ub294 \uac83\uc785\ub2c8\ub2e4.",
              "- Steve Jobs"),
          new Famous(
              "The only way to do something you're afraid of is to do it.",
              "\ub2f9\uc2e0\uc774 \ub450\ub824\uc6cc\ud558\ub294 \uac83\uc744 \ud574\uacb0\ud558\ub294 \uc720\uc77c\ud55c \ubc29\ubc95\uc740 \uadf8\uac83\uc744 \uc9c1\uc811 \ud574\ubcf4\ub294 \uac83\uc774\ub2e4.",
              ""),
          new Famous(
              "The other fellow takes those you miss.",
              "\ub2f9\uc2e0\uc774 \ub193\uce58\uac8c \ub41c \uac83\uc740 \uacb0\uad6d \ub2e4\ub978 \uc0ac\ub78c\uc774 \uc7a1\uac8c \ub41c\ub2e4.",
              ""),
          new Famous(
              "The pain from being over weight outlasts the pain of exercise.\u00a0",
              "\ube44\ub9cc\uc758 \uad34\ub85c\uc6c0\uc774 \uc6b4\ub3d9\uc774 \uad34\ub85c\uc6c0 \ubcf4\ub2e4 \ud6e8\uc52c \ud06c\ub2e4.\u00a0",
              ""),
          new Famous(
              "The purpose of our lives is to be happy.",
              "\uc6b0\ub9ac\ub294 \ud589\ubcf5\ud558\uae30 \uc704\ud574 \uc0b0\ub2e4.", "- Dalai Lama"),
          new Famous(
              "The reason I exercise is for the quality of life I enjoy.\u00a0",
              "\ub0b4\uac00 \uc6b4\ub3d9\ud558\ub294 \uc774\uc720\ub294 \uc0b6\uc758 \uc9c8\uc744 \ub192\uc5ec \uc778\uc0dd\uc744 \uc990\uae30\uae30 \uc704\ud568\uc774\ub2e4.\u00a0",
              ""),
          new Famous(
              "The richest peach is highest on the tree.",
              "\uc81c\uc77c \uc798 \uc775\uc740 \ubcf5\uc22d\uc544\ub294 \uc81c\uc77c \ub192\uc740 \uac00\uc9c0\uc5d0 \ub2ec\ub824 \uc788\ub2e4.",
              "- James Whitcomb Riley"),
          new Famous(
              "The road to success and the road to failure are almost exactly the same.\u00a0",
              "\uc131\uacf5\ud558\ub294 \uae38\uacfc \uc2e4\ud328\ud558\ub294 \uae38\uc740 \uac70\uc758 \uac19\ub2e4.\u00a0",
              "- Colin R.Davis"),
          new Famous(
              "The secret of business is to know something that nobody else knows.",
              "\uc0ac\uc5c5\uc758 \ube44\uacb0\uc740 \ub2e4\ub978 \uc0ac\ub78c\ub4e4\uc740 \uc544\ubb34\ub3c4 \ubaa8\ub974\uace0 \uc788\ub294 \ubb34\uc5c7\uc778\uac00\ub97c \uc544\ub294 \uac83\uc774\ub2e4.",
              "- Aristotle Onassis"),
          new Famous(
              "The secret of getting ahead is getting started.\u00a0",
              "\uc55e\uc11c\uac00\ub294 \ubc29\ubc95\uc758 \ube44\ubc00\uc740 \uc2dc\uc791\ud558\ub294 \uac83\uc774\ub2e4.\u00a0",
              "- Mark Twain"),
          new Famous(
              "The secret of happiness is renunciation.",
              "\ud589\ubcf5\uc758 \ube44\uacb0\uc740 \ud3ec\uae30\ud574\uc57c \ud560 \uac83\uc744 \ud3ec\uae30\ud558\ub294 \uac83\uc774\ub2e4.",
              "- Andrew Carnegie"),
          new Famous(
              "The secret of success is to do the common thing uncommonly well.",
              "\uc131\uacf5\uc758 \ube44\uacb0\uc740 \ud3c9\ubc94\ud558\uc9c0 \uc54a\uc740 \uc77c\uc744 \uc798 \ud558\ub294 \uac83\uc774\ub2e4.",
              "- John D.Rockefeller Jr."),
          new Famous(
              "The strongest of all warriors are these two -- Time and Patience.",
              "\ubaa8\ub4e0 \uc804\uc0ac \uc911 \uac00\uc7a5 \uac15\ud55c \uc804\uc0ac\ub294 \uc774 \ub450 \uac00\uc9c0, \uc2dc\uac04\uacfc \uc778\ub0b4\ub2e4.",
              "- Lev Tolstoy"),
          new Famous(
              "The successful warrior is the average man, with laser-like focus.",
              "\uc2b9\ub9ac\ub97c \uac70\uba38\uc954 \uc6cc\ub9ac\uc5b4\ub294 \ub808\uc774\uc800 \uac19\uc740 \uc9d1\uc911\ub825\uc744 \uac00\uc9c4 \ud3c9\ubc94\ud55c \uc0ac\ub78c\uc774\ub2e4.",
              "- Bruce Lee"),
          new Famous(
              "The time to repair the roof is when the sun is shining.",
              "\uc9c0\ubd95\uc740 \ud587\ube5b\uc774 \ubc1d\uc744 \ub54c \uc218\ub9ac\ud574\uc57c \ud569\ub2c8\ub2e4.",
              "- John F. Kennedy"),
          new Famous(
              "The trouble with our times is that the future is not what it used to be.",
              "\uc6b0\ub9ac \uc2dc\ub300\uc758 \ubb38\uc81c\ub294 \ubbf8\ub798\uac00 \uc608\uc804\uc758 \ubbf8\ub798\uc640 \ub2e4\ub974\ub2e4\ub294 \uac83\uc774\ub2e4.",
              "- Paul Valery"),
          new Famous(
              "The truly rich are those who enjoy what they have.",
              "\uc9c4\uc815\ud55c \ubd80\uc790\ub294 \uac00\uc9c4 \uac83\uc744 \uc990\uae30\ub294 \uc0ac\ub78c\uc774\ub2e4.",
              "- Yiddish Proverb"),
          new Famous(
              "The two enemies of human happiness are pain and boredom.",
              "\ud589\ubcf5\uc758 \ub450 \uac00\uc9c0 \ubc29\ud574\uafbc\uc740 \uc544\ud514\uacfc \uc9c0\ub8e8\ud568\uc774\ub2e4.",
              "- Arthur Schopenhauer"),
          new Famous(
              "The unexamined life is not worth living.",
              "\ubc18\uc131\ud558\uc9c0 \uc54a\uc740 \uc0b6\uc740 \uc0b4 \uac00\uce58\uac00 \uc5c6\ub2e4.", ""),
          new Famous(
              "The way to get started is to quit talking and begin doing.",
              "\uc77c\uc744 \uc2dc\uc791\ud558\ub294 \ubc29\ubc95\uc740 \ub9d0\ud558\ub294 \uac83\uc744 \uba48\ucd94\uace0 \ud589\ub3d9\uc73c\ub85c \uc62e\uae30\ub294 \uac83\uc774\ub2e4.",
              "- Walt Disney"),
          new Famous(
              "The whole life of man is but a point of time; let us enjoy it.",
              "\uc778\uac04\uc758 \uc0b6 \uc804\uccb4\ub294 \ub2e8\uc9c0 \ud55c \uc21c\uac04\uc5d0 \ubd88\uacfc\ud558\ub2e4. \uc778\uc0dd\uc744 \uc990\uae30\uc790.",
              "- Plutarch"),
          new Famous(
              "The will of a man is his happiness.",
              "\uc778\uac04\uc758 \ub9c8\uc74c\uac00\uc9d0\uc774 \uace7 \ud589\ubcf5\uc774\ub2e4.", ""),
          new Famous(
              "The winds and waves are always on the side of the ablest navigators.",
              "\ubc14\ub78c\uacfc \ud30c\ub3c4\ub294 \ud56d\uc0c1 \uac00\uc7a5 \uc720\ub2a5\ud55c \ud56d\ud574\uc790\uc758 \ud3b8\uc5d0 \uc120\ub2e4.",
              "- Edward Gibbon"),
          new Famous(
              "The world is a beautiful book, but of little use to him who cannot read it.",
              "\uc138\uc0c1\uc740 \ud55c \uad8c\uc758 \uc544\ub984\ub2e4\uc6b4 \ucc45\uc774\ub2e4.\uadf8\ub7ec\ub098 \uadf8 \ucc45\uc744 \uc77d\uc744 \uc218 \uc5c6\ub294 \uc0ac\ub78c\uc5d0\uac8c\ub294 \ubcc4 \uc18c\uc6a9\uc774 \uc5c6\ub2e4.",
              ""),
          new Famous(
              "The world is a book and those who do not travel read only one page.",
              "\uc138\uc0c1\uc740 \ucc45\uacfc \uac19\uace0, \uc5ec\ud589\ud558\uc9c0 \uc54a\ub294 \uc790\ub294 \ub2e8 \ud55c \ud398\uc774\uc9c0\ub9cc \uc77d\ub294\ub2e4.",
              "- St. Augustine"),
          new Famous(
              "There are better starters than me but I\u2019m a strong finisher.\u00a0",
              "\ub098\ubcf4\ub2e4 \uc2dc\uc791\uc774 \ub098\uc740 \uc120\uc218\ub4e4\uc774 \uc788\uaca0\uc9c0\ub9cc, \ub098\ub294 \ub05d\uc774 \uac15\ud55c \uc120\uc218\ub2e4.\u00a0",
              "- Usain Bolt"),
          new Famous(
              "There are no shortcuts to any place worth going.",
              "\uac00\uce58 \uc788\ub294 \uacf3\uc73c\ub85c \uac00\ub294 \uc9c0\ub984\uae38\uc740 \uc5c6\ub2e4.", ""),
          new Famous(
              "There is more to life than increasing its speed",
              "\uc778\uc0dd\uc5d0\ub294 \uc11c\ub450\ub974\ub294 \uac83 \ub9d0\uace0\ub3c4 \ub354 \ub9ce\uc740 \uac83\uc774 \uc788\ub2e4.",
              "- Mahatma Gandhi"),
          new Famous(
              "There is never enough time, unless you're serving it.",
              "\ubcf5\uc5ed \uc911\uc774 \uc544\ub2c8\ub77c\uba74, \ucda9\ubd84\ud55c \uc2dc\uac04\uc774\ub780 \uacb0\ucf54 \uc5c6\ub2e4.",
              "- Malcolm Forbes"),
          new Famous(
              "There is no royal road to learning.", "\ud559\ubb38\uc5d0 \uc655\ub3c4\ub294 \uc5c6\ub2e4.", ""),
          new Famous(
              "There is nothing I love as much as a good fight.",
              "\uc88b\uc740 \uc2f8\uc6c0\ub9cc\ud07c \ub0b4\uac00 \uc0ac\ub791\ud558\ub294 \uac83\uc740 \uc5c6\ub2e4.",
              "- Franklin Delano Roosevelt"),
          new Famous(
              "They\u00a0must\u00a0often\u00a0change\u00a0who\u00a0would\u00a0be constant\u00a0in\u00a0happiness\u00a0or\u00a0wisdom.\u00a0",
              "\ub298 \ud589\ubcf5\ud558\uace0 \uc9c0\ud61c\ub85c\uc6b4 \uc0ac\ub78c\uc774 \ub418\ub824\uba74 \uc790\uc8fc \ubcc0\ud574\uc57c \ud55c\ub2e4.\u00a0",
              "- Confucius"),
          new Famous(
              "Things are always at their best in the beginning.",
              "\uc0ac\ubb3c\uc740 \ud56d\uc0c1 \uc2dc\uc791\uc774 \uac00\uc7a5 \uc88b\ub2e4.", ""),
          new Famous(
              "Things change. And friends leave. Life doesn't stop for anybody.",
              "\uc0c1\ud669\uc740 \ubcc0\ud558\uace0, \uce5c\uad6c\ub294 \ub5a0\ub098\uc9c0\ub9cc \uc0b6\uc740 \ub2f9\uc2e0\uc744 \uc704\ud574 \uae30\ub2e4\ub9ac\uc9c0 \uc54a\ub294\ub2e4.",
              ""),
          new Famous(
              "Think like a man of action and act like man of thought.",
              "\ud589\ub3d9\ud558\ub294 \uc0ac\ub78c\ucc98\ub7fc \uc0dd\uac01\ud558\uace0, \uc0dd\uac01\ud558\ub294 \uc0ac\ub78c\ucc98\ub7fc \ud589\ub3d9\ud558\ub77c.",
              ""),
          new Famous(
              "This time, like all times, is a very good one, if we but know what to do with it.",
              "\uc9c0\uae08\uc758 \uc2dc\ub300\ub3c4, \uc5b8\uc81c\ub098 \uadf8\ub807\ub4ef, \uc544\uc8fc \ud6cc\ub96d\ud55c \uc2dc\ub300\uc785\ub2c8\ub2e4. \uc774 \uc2dc\ub300\uc5d0 \uc6b0\ub9ac\uac00 \ubb34\uc5c7\uc744 \ud574\uc57c \ud558\ub294\uc9c0\ub9cc \uc54c\uace0 \uc788\ub2e4\uba74 \ub9d0\uc785\ub2c8\ub2e4.",
              "- Ralph Waldo Emerson"),
          new Famous(
              "This too shall pass away.", "\uc774 \ub610\ud55c \uc9c0\ub098\uac00\ub9ac\ub77c.",
              "- Et hoc transibit"),
          new Famous(
              "Those who cannot remember the past are condemned to repeat it.",
              "\uacfc\uac70\ub97c \uae30\uc5b5 \ubabb\ud558\ub294 \uc774\ub4e4\uc740 \uacfc\uac70\ub97c \ubc18\ubcf5\ud558\uae30 \ub9c8\ub828\uc774\ub2e4.",
              "- George Santayana"),
          new Famous(
              "Time does not change us. It just unfolds us.",
              "\uc2dc\uac04\uc740 \uc6b0\ub9ac\ub97c \ubcc0\ud654\uc2dc\ud0a4\uc9c0 \uc54a\ub294\ub2e4. \uc2dc\uac04\uc740 \ub2e8\uc9c0 \uc6b0\ub9ac\ub97c \ud3bc\uccd0 \ubcf4\uc77c \ubfd0\uc774\ub2e4.",
              "- Max Frisch"),
          new Famous(
              "Time for action !\u00a0", "\uc2e4\ucc9c\ud574\uc57c \ud560 \ub54c !\u00a0", ""),
          new Famous(
              "Time for us to shine.",
              "\uc774\uc81c\ub294 \uc6b0\ub9ac\uac00 \ube5b\ub0a0 \uc2dc\uac04\uc785\ub2c8\ub2e4.", ""),
          new Famous(
              "Time is a great teacher, but unfortunately it kills all its pupils.",
              "\uc2dc\uac04\uc740 \uc704\ub300\ud55c \uc2a4\uc2b9\uc774\uae30\ub294 \ud558\uc9c0\ub9cc \ubd88\ud589\ud788\ub3c4 \uc790\uc2e0\uc758 \ubaa8\ub4e0 \uc81c\uc790\ub97c \uc8fd\uc778\ub2e4.",
              "- Hector Berlioz"),
          new Famous(
              "Time is an illusion. Lunchtime doubly so.",
              "\uc2dc\uac04\uc740 \ud658\uc0c1\uc774\ub2e4. \uc810\uc2ec\uc2dc\uac04\uc740 \ub450 \ubc30\ub85c \uadf8\ub807\ub2e4.",
              "- Douglas Adams"),
          new Famous(
              "Time is gold.", "\uc2dc\uac04\uc740 \uae08\uc774\ub2e4.", ""),
          new Famous(
              "Time is the most valuable thing a man can spend.",
              "\uc2dc\uac04\uc740 \uc778\uac04\uc774 \uc4f8 \uc218 \uc788\ub294 \uac00\uc7a5 \uac12\uc9c4 \uac83\uc774\ub2e4.",
              "- Theophrastus"),
          new Famous(
              "To be happy, we must not be too concerned with others.",
              "\ud589\ubcf5\ud574\uc9c0\uae30 \uc704\ud574\uc11c \ub2e4\ub978 \uc0ac\ub78c\ub4e4\uc744 \ub108\ubb34 \uc2e0\uacbd \uc368\uc11c\ub294 \uc548 \ub41c\ub2e4.",
              "- Albert Camus"),
          new Famous(
              "To be trusted is a greater compliment than to be loved.",
              "\uc2e0\ub8b0\ubc1b\ub294 \uac83\uc740 \uc0ac\ub791\ubc1b\ub294 \uac83\ubcf4\ub2e4 \ub354 \ud070 \uc601\uad11\uc774\ub2e4.",
              ""),
          new Famous(
              "To be, or not to be, that is the question.",
              "\uc0b4\uc544\uc57c \ud560\uc9c0, \uc8fd\uc5b4\uc57c \ud560\uc9c0, \uadf8\uac83\uc774 \ubb38\uc81c\ub85c\ub2e4.",
              "- William Shakespeare"),
          new Famous(
              "To change your body you must first change your mind.\u00a0",
              "\uccb4\ud615\uc744 \ubc14\uafb8\uae30 \uc704\ud574\uc11c\ub294 \uba3c\uc800 \ub9c8\uc74c \uac00\uc9d0\uc744 \ubc14\uafd4\uc57c \ud55c\ub2e4.\u00a0",
              ""),
          new Famous(
              "To climb steep hills requires slow pace at first.",
              "\ud5d8\uc900\ud55c \uc0b0\uc744 \uc624\ub974\uae30 \uc704\ud574\uc120 \uba3c\uc800 \ucc9c\ucc9c\ud788 \uac78\uc5b4\uc57c \ud55c\ub2e4.",
              ""),
          new Famous(
              "To create more positive results in your life, replace \u2018if only\u2019 with \u2018next time\u2019.",
              "\ub2f9\uc2e0\uc758 \uc778\uc0dd\uc5d0\uc11c \uae0d\uc815\uc801\uc778 \uacb0\uacfc\ub97c \uc5bb\uace0 \uc2f6\ub2e4\uba74, '~\ud588\ub354\ub77c\uba74 \uc88b\uc558\uc744 \ud150\ub370' \ub300\uc2e0, '\ub2e4\uc74c\uc5d0\ub294~' \uc774\ub77c\ub294 \ub2e8\uc5b4\ub97c \uc368\ub77c.",
              "- Unknown"),
          new Famous(
              "To doubt is safer than to be secure.",
              "\uc758\uc2ec\ud558\ub294 \uac83\uc774 \ud655\uc2e0\ud558\ub294 \uac83\ubcf4\ub2e4 \ub354 \uc548\uc804\ud558\ub2e4.",
              ""),
          new Famous(
              "To fall in love with yourself is the first secret to happiness.",
              "\uc790\uae30 \uc790\uc2e0\uc744 \uc0ac\ub791\ud558\ub294 \uac83\uc740 \ud589\ubcf5\ud574\uc9c0\ub294 \uac00\uc7a5 \ucc98\uc74c \ub2e8\uacc4\uc774\ub2e4.",
              "- Robert Morley"),
          new Famous(
              "To get the full value of joy you must have someone to divide it with.",
              "\uc990\uac70\uc6c0\uc758 \uac00\uce58\ub97c \uc644\uc804\ud788 \ub204\ub9ac\uae30 \uc704\ud574\uc120, \ub098\ub20c \ub204\uad70\uac00\uac00 \uc788\uc5b4\uc57c \ud55c\ub2e4.",
              "- Mark Twain"),
          new Famous(
              "To improve is to change; to be perfect is to change often.",
              "\ubc1c\uc804\ud558\uace0 \uc2f6\ub2e4\uba74 \ubcc0\ud654\ud558\uc138\uc694. \uc644\ubcbd\ud574\uc9c0\uace0 \uc2f6\ub2e4\uba74 \uc790\uc8fc \ubcc0\ud654\ud558\uc138\uc694.",
              "- Winston Churchill"),
          new Famous(
              "To jaw-jaw is better than to war-war.",
              "\uc804\uc7c1\ubcf4\ub2e4 \ud611\uc0c1\uc774 \ub0ab\ub2e4.", ""),
          new Famous(
              "To know is nothing at all; to imagine is everything.",
              "\uc548\ub2e4\ub294 \uac83\uc740 \uc804\ud600 \uc911\uc694\ud558\uc9c0 \uc54a\ub2e4; \uc0c1\uc0c1\ud558\ub294 \uac83\uc774 \uac00\uc7a5 \uc911\uc694\ud558\ub2e4.",
              "- Anatole France"),
          new Famous(
              "To love and be loved is to feel the sun from both sides.",
              "\uc0ac\ub791\ud558\uace0 \uc0ac\ub791\ubc1b\ub294 \uac83\uc740 \uc591\ucabd\uc5d0\uc11c \ud0dc\uc591\uc744 \ub290\ub07c\ub294 \uac83\uc785\ub2c8\ub2e4.",
              "- David Viscott"),
          new Famous(
              "To love is to burn, to be on fire.",
              "\uc0ac\ub791\ud558\ub294 \uac83\uc740 \ubd88\ud0c0\uc624\ub974\ub294 \uac83\uc774\ub2e4.", "- Jane Austen"),
          new Famous(
              "To love someone is to see a miracle invisible to others.",
              "\ub204\uad70\uac00\ub97c \uc0ac\ub791\ud55c\ub2e4\ub294 \uac83\uc740 \ub2e4\ub978 \uc0ac\ub78c\uc5d0\uac8c\ub294 \ubcf4\uc774\uc9c0 \uc54a\ub294 \uae30\uc801\uc744 \ubcf4\ub294 \uac83\uc774\ub2e4.",
              "- Fran\u00e7ois Mauriac"),
          new Famous(
              "To love someone, you have to love yourself first.",
              "\ub204\uad70\uac00\ub97c \uc0ac\ub791\ud558\ub824\uba74, \uba3c\uc800 \uc790\uc2e0\uc744 \uc0ac\ub791\ud574\uc57c \ud55c\ub2e4.",
              "- Beauty and the Beast"),
          new Famous(
              "To marry is to halve your rights and double your duties.",
              "\uacb0\ud63c\uc744 \ud55c\ub2e4\ub294 \uac83\uc740 \ub2f9\uc2e0\uc758 \uad8c\ub9ac\ub97c \ubc18\uac10\uc2dc\ud0a4\uace0 \uc758\ubb34\ub97c \ubc30\uac00\uc2dc\ud0a4\ub294 \uac83\uc774\ub2e4.",
              "- Arthur Schopenhaur"),
          new Famous(
              "To me, you are perfect.", "\ub098\uc5d0\uac8c, \ub108\ub294 \uc644\ubcbd\ud574.",
              "- Love actually"),
          new Famous(
              "To succeed in life, you need two things: ignorance and confidence.",
              "\uc778\uc0dd\uc5d0\uc11c \uc131\uacf5\ud558\uae30 \uc704\ud574\uc11c\ub294 \uc790\uc2e0\uac10\uacfc \uc9d1\uc911, \ub450 \uac00\uc9c0\uac00 \ud544\uc694\ud558\ub2e4",
              "- Mark Twain"),
          new Famous(
              "Today\u2019s special moments are tomorrow\u2019s memories.",
              "\uc624\ub298\uc758 \ud2b9\ubcc4\ud55c \uc21c\uac04\ub4e4\uc740 \ub0b4\uc77c\uc758 \uae30\uc5b5\ub4e4\uc774\ub2e4.",
              "- Aladdin"),
          new Famous(
              "Tough times never last, but tough people do.",
              "\ud798\ub4e0 \uc2dc\uac04\ub4e4\uc740 \uc808\ub300\ub85c \uc624\ub798\uac00\uc9c0 \uc54a\uc9c0\ub9cc, \uac15\uc778\ud55c \uc0ac\ub78c\ub4e4\uc740 \uc624\ub798 \uac04\ub2e4.",
              ""),
          new Famous(
              "True knowledge exists in knowing that you know nothing.",
              "\ubb34\uc9c0\ub97c \uc544\ub294 \uac83\uc774 \uace7 \uc54e\uc758 \uc2dc\uc791\uc774\ub2e4.", "- Socrates"),
          new Famous(
              "Truth is generally the best vindication against slander.",
              "\uc77c\ubc18\uc801\uc73c\ub85c \uc9c4\uc2e4\uc774 \uc911\uc0c1\ubaa8\ub7b5\uc5d0 \ub300\ud55c \ucd5c\uc120\uc758 \ud574\uba85\uc774\ub2e4.",
              "- Abraham Lincoln"),
          new Famous(
              "Try not to become a man of success. Rather become a man of value.",
              "\uc131\uacf5\ud55c \uc0ac\ub78c \ub300\uc2e0 \uac00\uce58 \uc788\ub294 \uc0ac\ub78c\uc774 \ub418\ub77c.",
              "- Albert Einstein"),
          new Famous(
              "Try your best rather than be the best.",
              "\ucd5c\uace0\uac00 \ub418\uae30\ubcf4\ub2e4\ub294 \ucd5c\uc120\uc744 \ub2e4\ud574\ub77c.", ""),
          new Famous(
              "Turn your wounds into wisdom.", "\uc0c1\ucc98\ub97c \uc9c0\ud61c\ub85c \ubc14\uafb8\uc138\uc694.",
              "- Oprah Gail Winfrey"),
          new Famous(
              "United we stand, divided we fall.",
              "\ubb49\uce58\uba74 \uc11c\uace0, \ud769\uc5b4\uc9c0\uba74 \uc4f0\ub7ec\uc9c4\ub2e4.", ""),
          new Famous(
              "Until death, it is all life.",
              "\uc8fd\uc744 \ub54c\uae4c\uc9c0\ub294 \uadf8 \ubaa8\ub4e0 \uac8c \uc0b6\uc774\ub2e4.", ""),
          new Famous(
              "Until the day of his death, no man can be sure of his courage.",
              "\uc8fd\ub294 \ub0a0\uae4c\uc9c0\ub294, \uc790\uae30\uc758 \uc6a9\uae30\ub97c \ud655\uc2e0\ud560 \uc218 \uc788\ub294 \uc0ac\ub78c\uc740 \uc544\ubb34\ub3c4 \uc5c6\ub2e4.",
              ""),
          new Famous(
              "Venture outside your comfort zone.The rewards are worth it.",
              "\ubc16\uc5d0\uc11c \ubaa8\ud5d8\ud558\ub77c.\uadf8\ub7f4 \ub9cc\ud55c \uac00\uce58\uac00 \uc788\ub2e4.",
              "- Rapunzel"),
          new Famous(
              "Victory is sweetest when you've known defeat.",
              "\uc2e4\ud328\ub97c \uacaa\uc5b4\ubd10\uc57c \uc131\uacf5\uc740 \uac00\uc7a5 \ub2ec\ucf64\ud558\ub2e4.",
              "- Malcolm S. Forbes"),
          new Famous(
              "Waste not fresh tears over old griefs.",
              "\uc9c0\ub098\uac04 \uc2ac\ud514\uc5d0 \uc0c8 \ub208\ubb3c\uc744 \ub0ad\ube44\ud558\uc9c0 \ub9d0\ub77c.",
              ""),
          new Famous(
              "We acquire the strength we have overcome.",
              "\uc6b0\ub9ac\ub294 \uadf9\ubcf5\ud55c \ub9cc\ud07c \ud798\uc744 \uc5bb\ub294\ub2e4.",
              "- Ralph Waldo Emerson"),
          new Famous(
              "We can draw lessons from the past, but we cannot live in it.",
              "\uacfc\uac70\uc5d0\uc11c \uad50\ud6c8\uc744 \uc5bb\uc744 \uc218\ub294 \uc788\uc5b4\ub3c4 \uacfc\uac70 \uc18d\uc5d0 \uc0b4 \uc218\ub294 \uc5c6\ub2e4.",
              "- Lyndon B. Johnson"),
          new Famous(
              "We can give advice, but we cannot give conduct.\u00a0",
              "\ucda9\uace0\ub294 \ud574 \uc904 \uc218 \uc788\uc73c\ub098, \ud589\ub3d9\ud558\uac8c \ud560 \uc218\ub294 \uc5c6\ub2e4.\u00a0",
              ""),
          new Famous(
              "We hold these truths to be self-evident, that all men and women are created equal.",
              "\uc6b0\ub9ac\ub294 \ubaa8\ub4e0 \ub0a8\uc790\uc640 \uc5ec\uc790\uac00 \ud3c9\ub4f1\ud558\uac8c \ud0dc\uc5b4\ub0ac\uc74c\uc744 \uc790\uba85\ud55c \uc9c4\uc2e4\ub85c \uc0dd\uac01\ud55c\ub2e4.",
              "- Elizabeth Cady Stanton"),
          new Famous(
              "We know what we are, but know not what we may be.",
              "\uc6b0\ub9ac\ub294 \uc6b0\ub9ac\uac00 \ub204\uad6c\uc778\uc9c0\ub294 \uc54c\uc9c0\ub9cc, \uc6b0\ub9ac\uac00 \uc5b4\ub5a4 \uc0ac\ub78c\uc774 \ub420 \uc218 \uc788\ub294\uc9c0\ub294 \ubaa8\ub978\ub2e4.",
              "- William Shakespeare"),
          new Famous(
              "We know what we are, but not what we may be.",
              "\uc6b0\ub9ac\ub294 \uc624\ub298\uc740 \uc774\ub7ec\uace0 \uc788\uc9c0\ub9cc, \ub0b4\uc77c\uc740 \uc5b4\ub5bb\uac8c \ub420\uc9c0 \ub204\uac00 \uc54c\uc544\uc694?",
              "- William Shakespeare"),
          new Famous(
              "We live as we dream - alone.",
              "\uc6b0\ub9ac\uac00 \uc0ac\ub294 \uac83\ub3c4 \uafc8\uafc0 \ub54c\ub098 \ub9c8\ucc2c\uac00\uc9c0\ub2e4, \ud63c\uc790\uc774\uae30\ub294.",
              "- Joseph Conrad"),
          new Famous(
              "We live, not as we wish, but as we can.",
              "\uc6b0\ub9ac\uac00 \uc6d0\ud558\ub294 \ub300\ub85c\uac00 \uc544\ub2c8\ub77c, \uc6b0\ub9ac\uac00 \ud560 \uc218 \uc788\ub294\ub300\ub85c \uc0b0\ub2e4.",
              ""),
          new Famous(
              "We must be our own before we can be another\u2019s.",
              "\uc790\uae30 \uc790\uc2e0\uc744 \uba3c\uc800 \ucc59\uae30\uace0, \uadf8\ub7ec\uace0 \ub098\uc11c \ub0a8\uc744 \ucc59\uaca8\ub77c.",
              "- Ralph Waldo Emerson"),
          new Famous(
              "We must use time as a tool, not as a crutch.",
              "\uc2dc\uac04\uc744 \ub3c4\uad6c\ub85c \uc0ac\uc6a9\ud560 \ubfd0, \uc2dc\uac04\uc5d0 \uc758\uc874\ud574\uc11c\ub294 \uc548\ub41c\ub2e4.",
              "- John F. Kennedy"),
          new Famous(
              "We need each other.",
              "\uc800\ud76c\ub294 \uc11c\ub85c\ub97c \ud544\uc694\ub85c \ud569\ub2c8\ub2e4.", ""),
          new Famous(
              "We never know the worth of water till the well is dry.",
              "\uc6b0\ubb3c\uc774 \ub9c8\ub974\uae30\uae4c\uc9c0\ub294 \ubb3c\uc758 \uac00\uce58\ub97c \ubaa8\ub978\ub2e4.",
              ""),
          new Famous(
              "We should all start to live before we get too old. Fear is stupid. So are regrets.",
              "\uc6b0\ub9ac\ub294 \ub108\ubb34 \ub299\uae30 \uc804\uc5d0 \uc6b0\ub9ac\uc758 \uc0b6\uc744 \uc2dc\uc791\ud574\uc57c \ud55c\ub2e4. \ub450\ub824\uc6c0\uc740 \uba4d\uccad\ud55c \uac10\uc815\uc774\ub2e4. \ud6c4\ud68c \ub610\ud55c \uadf8\ub807\ub2e4.",
              "- Marilyn Monroe"),
          new Famous(
              "Weak things united become strong.",
              "\uc57d\ud55c \uac83\ub3c4 \ud569\uce58\uba74 \uac15\ud574\uc9c4\ub2e4.", ""),
          new Famous(
              "Weakness of attitude becomes weakness of character.",
              "\ub098\uc57d\ud55c \ud0dc\ub3c4\ub294 \uc131\uaca9\ub3c4 \ub098\uc57d\ud558\uac8c \ub9cc\ub4e0\ub2e4.",
              "- Albert Einstein"),
          new Famous(
              "Well done is better than well said.", "\uc2e4\ucc9c\uc774 \ub9d0\ubcf4\ub2e4 \ub0ab\ub2e4.",
              "- Benjamin Franklin"),
          new Famous(
              "What doesn't kill you makes you stronger.",
              "\ub2f9\uc2e0\uc744 \uc8fd\uc774\uc9c0 \uc54a\ub294 \uac83\uc740 \ub2f9\uc2e0\uc744 \ub354 \uac15\ud558\uac8c \ub9cc\ub4e0\ub2e4.",
              "- Friedrich Nietzsche"),
          new Famous(
              "What makes the desert beautiful is that somewhere it hides a well.",
              "\uc0ac\ub9c9\uc774 \uc544\ub984\ub2e4\uc6b4 \uac83\uc740 \uc5b4\ub518\uac00 \uc0d8\uc744 \uc228\uae30\uace0 \uc788\uae30 \ub54c\ubb38\uc774\uc57c.",
              "- Antoine Marie Roger De Saint Exupery"),
          new Famous(
              "What we think, we become.",
              "\uc6b0\ub9ac\uac00 \uc0dd\uac01\ud558\ub294 \uac83, \uc6b0\ub9ac\uac00 \ub418\ub294 \uac83\uc774\ub2e4.",
              "- Buddha"),
          new Famous(
              "What will be, will be.",
              "\uc77c\uc5b4\ub0a0 \uc77c\uc740 \uc77c\uc5b4\ub098\uace0\uc57c \ub9cc\ub2e4.", ""),
          new Famous(
              "What you have become is the price you paid to get what you used to want.",
              "\ub2f9\uc2e0\uc758 \ud604\uc7ac\uc758 \ubaa8\uc2b5\uc740 \ub2f9\uc2e0\uc774 \uc6d0\ud588\ub358 \uac83\uc744 \uc5bb\uae30 \uc704\ud574 \uc9c0\ubd88\ud55c \ube44\uc6a9\uc758 \uacb0\uacfc\ub85c \ub9cc\ub4e4\uc5b4 \uc84c\ub2e4.",
              "- Mignon McLaughlin"),
          new Famous(
              "What's done is done.",
              "\uc9c0\ub098\uac04 \uc77c\uc740 \uc5b4\ucc0c\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.", ""),
          new Famous(
              "Whatever it takes!", "\ubb34\uc2a8\uc77c\uc774 \uc788\uc5b4\ub3c4!", ""),
          new Famous(
              "Whatever you do, make it pay.",
              "\ub124\uac00 \ubb34\uc5c7\uc744 \ud558\ub4e0 \uac04\uc5d0, \uadf8\uac83\uc774 \ub3c4\uc6c0\uc774 \ub418\ub3c4\ub85d \ud558\ub77c.",
              ""),
          new Famous(
              "When in doubt, choose change.", "\uc758\uc2ec\uc774 \uc788\ub2e4\uba74, \ubcc0\ud654\ud574\ub77c.",
              "- Lily leung"),
          new Famous(
              "When men are employed, they are best contented.",
              "\uc0ac\ub78c\ub4e4\uc740 \uace0\uc6a9\ub418\uc5c8\uc744 \ub54c \ucd5c\uc0c1\uc758 \ub9cc\uc871\uc744 \ub290\ub080\ub2e4.",
              "- Benjamin Franklin"),
          new Famous(
              "When money speaks, the truth keeps silent.",
              "\ub3c8\uc774 \ub9d0\ud560 \ub54c\ub294 \uc9c4\uc2e4\uc740 \uc785\uc744 \ub2e4\ubb38\ub2e4.", ""),
          new Famous(
              "When you are actually powerful, you don\u2019t need to be petty.",
              "\uac15\ud55c \uc0ac\ub78c\uc740 \uc639\uc878\ud560 \ud544\uc694\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.",
              "- Jon Stewart"),
          new Famous(
              "When you feel like qutting, remember why you started.",
              "\uadf8\ub9cc\ub450\uace0 \uc2f6\uc744 \ub54c\ub294 \uc2dc\uc791\ud588\ub358 \uc774\uc720\ub97c \uae30\uc5b5\ud574\ub77c",
              ""),
          new Famous(
              "When you feel like stopping , think about why you started.\u00a0",
              "\uadf8\ub9cc\ub450\uace0 \uc2f6\ub2e4\ub294 \uc0dd\uac01\uc774 \ub418\uba74 \uc65c \uc2dc\uc791\ud588\ub294\uc9c0 \uc0dd\uac01\ud574 \ubcf4\ub77c.\u00a0",
              ""),
          new Famous(
              "When you go through hardships and decide not to surrender, that is strength.\u00a0",
              "\ub2f9\uc2e0\uc774 \uc5b4\ub824\uc6c0\uc744 \uacaa\uace0 \ud56d\ubcf5\ud558\uc9c0 \uc54a\uae30\ub85c \uacb0\uc815\ud560 \ub54c, \uadf8\uac83\uc774 \ud798\uc774\ub2e4.\u00a0",
              "- Arnold Schwarzenegger"),
          new Famous(
              "When you have a dream, you've got to grab it and never let go",
              "\uafc8\uc774 \uc788\ub2e4\uba74, \uadf8 \uafc8\uc744 \uc7a1\uace0 \uc808\ub300 \ub193\uc544\uc8fc\uc9c0\ub9c8\ub77c.",
              "- Carol Burnett"),
          new Famous(
              "When you have faults, do not fear to abandon them.\u00a0",
              "\ud5c8\ubb3c\uc774 \uc788\ub2e4\uba74, \ubc84\ub9ac\uae30\ub97c \ub450\ub824\uc6cc \ub9d0\ub77c.\u00a0",
              "- Confucius"),
          new Famous(
              "Where there is a will there is a way.",
              "\ub73b\uc774 \uc788\ub294 \uacf3\uc5d4 \uae38\uc774 \uc788\ub2e4.", "- Angela Merkel"),
          new Famous(
              "Where there is love there is life.",
              "\uc0ac\ub791\uc774 \uc788\ub294 \uacf3\uc5d0 \uc778\uc0dd\uc774 \uc788\ub2e4.", "- Mahatma Gandhi"),
          new Famous(
              "Where there is no desire, there will be no industry.",
              "\uc695\ub9dd\uc774 \uc5c6\ub294 \uacf3\uc5d0\ub294 \uadfc\uba74\ub3c4 \uc5c6\ub2e4.", ""),
          new Famous(
              "Where there is no struggle, there is no strength",
              "\uc5b4\ub824\uc6c0\uc774 \uc5c6\ub2e4\uba74, \uc131\uc7a5\ud558\ub294 \ub2a5\ub825\ub3c4 \uc5c6\ub2e4.",
              "- Oprah Winfrey"),
          new Famous(
              "Where there's a will, there's a way.",
              "\ub73b\uc774 \uc788\ub294 \uacf3\uc5d0 \uae38\uc774 \uc788\ub2e4", ""),
          new Famous(
              "Whether you believe you can do a thing or not, will be you believe.",
              "\ub2f9\uc2e0\uc774 \ud560 \uc218 \uc788\ub2e4\uace0 \uc0dd\uac01\ud558\ub4e0, \ud560 \uc218 \uc5c6\ub2e4\uace0 \uc0dd\uac01\ud558\ub4e0 \ub2f9\uc2e0\uc758 \uc0dd\uac01\ub300\ub85c \ub420 \uac83\uc774\ub2e4.",
              "- Henny Ford"),
          new Famous(
              "Who begins too much accomplishes little.",
              "\ub108\ubb34 \ub9ce\uc774 \uc2dc\uc791\ud558\ub294 \uc0ac\ub78c\uc740 \uc131\ucde8\ud558\ub294 \uac83\uc774 \ubcc4\ub85c \uc5c6\ub2e4.",
              ""),
          new Famous(
              "Who dares, wins.", "\ub3c4\uc804\ud558\ub294 \uc790\uac00 \uc2b9\ub9ac\ud55c\ub2e4.", ""),
          new Famous(
              "Who knows much believes the less.",
              "\ub9ce\uc774 \uc544\ub294 \uc0ac\ub78c\uc77c\uc218\ub85d \uc801\uac8c \ubbff\ub294\ub2e4.", ""),
          new Famous(
              "Winners find a way.losers find an excuse.\u00a0",
              "\uc2b9\uc790\ub294 \ubc29\ubc95\uc744 \ucc3e\uace0 \ud328\uc790\ub294 \ubcc0\uba85\uc744 \ucc3e\ub294\ub2e4.\uc775\uba85",
              ""),
          new Famous(
              "Women are meant to be loved, not to be understood.",
              "\uc5ec\uc790\ub294 \uc774\ud574\ud558\ub294 \uac83\uc774 \uc544\ub2cc, \uc0ac\ub791\ud558\ub294 \uac83\uc774\ub2e4.",
              "- Oscar Wilde"),
          new Famous(
              "Work banishes those three great evils, boredom, vice and poverty.",
              "\ub178\ub3d9\uc740 \uc138 \uac1c\uc758 \ud070 \uc545, \uc989, \uc9c0\ub8e8\ud568, \ubd80\ub3c4\ub355, \uadf8\ub9ac\uace0 \uac00\ub09c\uc744 \uc81c\uac70\ud55c\ub2e4.",
              "- Goethe"),
          new Famous(
              "Yesterday you said tomorrow.Just do it.\u00a0",
              "\uc5b4\uc81c \ub108\ub294 \ub0b4\uc77c\uc774\ub77c\uace0 \ub9d0\ud588\ub2e4.\uadf8\ub0e5 \ud574.\u00a0",
              ""),
          new Famous(
              "You are not hungry. You are bored.Learn the differnce.\u00a0",
              "\ub2f9\uc2e0\uc740 \ubc30\uace0\ud508 \uac83\uc774 \uc544\ub2c8\ub77c \ub2e8\uc9c0 \uc9c0\ub8e8\ud568\uc744 \ub290\ub084 \ubfd0\uc774\ub2e4.\ucc28\uc774\uc810\uc744 \ubc30\uc6cc\ub77c.\u00a0",
              ""),
          new Famous(
              "You can choose courage, or you can choose comfort, but you cannot choose both.",
              "\uc6a9\uae30\ub97c \uc120\ud0dd\ud560 \uc218\ub3c4 \uc788\uace0, \ud3b8\uc548\ud568\uc744 \uc120\ud0dd\ud560 \uc218\ub3c4 \uc788\uc9c0\ub9cc \ub458 \ub2e4 \uc120\ud0dd\ud560 \uc218\ub294 \uc5c6\ub2e4.",
              ""),
          new Famous(
              "You can have it all. Just not all at once.",
              "\ub2f9\uc2e0\uc740 \ubaa8\ub4e0 \uac83\uc744 \uac00\uc9c8 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ud55c \ubc88\uc5d0 \ub2e4 \uac00\uc9c8 \uc218 \uc5c6\uc744 \ubfd0\uc774\uc8e0.",
              "- Oprah Winfrey"),
          new Famous(
              "You can learn a little from victory, you can learn everything from defeat.",
              "\uc2b9\ub9ac\ud558\uba74 \uc870\uae08 \ubc30\uc6b8 \uc218 \uc788\uace0, \ud328\ubc30\ud558\uba74 \ubaa8\ub4e0 \uac83\uc744 \ubc30\uc6b8 \uc218 \uc788\ub2e4.",
              "- Christy Mathewson"),
          new Famous(
              "You can't be brave if you've only had wonderful things happen to you.",
              "\ub9cc\uc57d \uc88b\uc740 \uc77c\ub9cc \uacaa\uc5b4\uc654\ub2e4\uba74 \uc6a9\uac10\ud574\uc9c8 \uc218 \uc5c6\ub2e4.",
              ""),
          new Famous(
              "You can't blame gravity for falling in love.",
              "\uc0ac\ub791\uc5d0 \ube60\uc9c4\ub2e4\uace0, \uc911\ub825\uc744 \ud0d3\ud560 \uc21c \uc5c6\uc8e0.",
              "- Albert Einstein"),
          new Famous(
              "You can't build a reputation on what you are going to do.",
              "\ub2f9\uc2e0\uc774 \ud560 \uac83\uc5d0 \ub300\ud574 \uc598\uae30\ud558\ub294 \uac83\uc73c\ub85c\ub294 \ud3c9\ud310\uc744 \uc313\uc744 \uc218 \uc5c6\ub2e4.",
              ""),
          new Famous(
              "You cannot be happy every day.But there are happy things every day.",
              "\ub108\ub294 \ub9e4\uc77c \ud589\ubcf5\ud560 \uc218 \uc5c6\ub2e4.\ud558\uc9c0\ub9cc \ud589\ubcf5\ud55c \uac83\ub4e4\uc774 \ub9e4\uc77c \uc874\uc7ac\ud55c\ub2e4.",
              "- Winnie the Pooh"),
          new Famous(
              "You cannot change what you are, only what you do.",
              "\ubcf8\uc5f0\uc758 \ubaa8\uc2b5\uc740 \ubc14\uafc0 \uc218 \uc5c6\ub2e4. \ubc14\uafc0 \uc218 \uc788\ub294 \uac83\uc740 \uc790\uc2e0\uc758 \ud589\ub3d9 \ubfd0.",
              "- Philip Pullman"),
          new Famous(
              "You do not find the happy life. You make it.",
              "\ud589\ubcf5\ud55c \uc0b6\uc740 \ucc3e\ub294 \uac8c \uc544\ub2d9\ub2c8\ub2e4. \ub9cc\ub4dc\ub294 \uac83\uc785\ub2c8\ub2e4.",
              "- Camilla Eyring Kimball"),
          new Famous(
              "You don't live in a world all alone. Your brothers are here too.",
              "\ub2f9\uc2e0\uc740 \uc774 \uc138\uc0c1\uc5d0\uc11c \ud63c\uc790 \uc0ac\ub294 \uac83\uc774 \uc544\ub2d9\ub2c8\ub2e4. \ub2f9\uc2e0\uc758 \ud615\uc81c\ub4e4\ub3c4 \uc788\uc2b5\ub2c8\ub2e4.",
              "- Albert Schweitzer"),
          new Famous(
              "You have to be courageous and have the determination to finish whatever you start.",
              "\ub2f9\uc2e0\uc740 \uadf8\uac8c \ubb34\uc5c7\uc774\ub4e0 \uc2dc\uc791\ud55c\uc77c\uc744 \ub05d\ub0b4\uae30 \uc704\ud574 \uc6a9\uae30\uc640 \uacb0\uc758\ub97c \uac00\uc838\uc57c \ud55c\ub2e4.",
              ""),
          new Famous(
              "You may delay, but time will not.",
              "\ub2f9\uc2e0\uc740 \uc9c0\uccb4\ud560 \uc218\ub3c4 \uc788\uc9c0\ub9cc \uc2dc\uac04\uc740 \uadf8\ub7ec\ud558\uc9c0 \uc54a\uc744 \uac83\uc774\ub2e4.",
              "- Benjamin Franklin"),
          new Famous(
              "You miss 100% of the shots you don't take.",
              "\ucc0d\uc9c0 \uc54a\uc740 \uc0f7\uc740 100% \ub193\uce5c\ub2e4.", "- Wayne Gretzky"),
          new Famous(
              "You must learn a new way to think before you can master a new way to be.",
              "\ub2f9\uc2e0\uc774 \uc0c8\ub85c\uc6b4 \uc0ac\ub78c\uc774 \ub418\uae30 \uc804\uc5d0 \uc0c8\ub85c\uc6b4 \ubc29\uc2dd\uc73c\ub85c \uc0dd\uac01\ud558\ub294 \uac83\uc744 \ubc30\uc6cc\uc57c \ud55c\ub2e4.",
              "- Marianne Williamson"),
          new Famous(
              "You never know what life is like, until you have lived it.",
              "\uc0b4\uc544\ubcf4\uae30 \uc804\uae4c\uc9c4 \uc778\uc0dd\uc774 \uc5b4\ub5a4 \uac83\uc778\uc9c0 \uc54c \uc218 \uc5c6\ub2e4.",
              "- Marilyn Monroe"),
          new Famous(
              "You never know what's around the corner. It could be everything.",
              "\ucf54\ub108 \uc606\uc5d0 \ubb34\uc5c7\uc774 \uc788\ub294\uc9c0 \ubaa8\ub978\ub2e4. \ubb34\uc5c7\uc774\ub4e0 \ub420 \uc218 \uc788\ub2e4.",
              ""),
          new Famous(
              "you only live once.", "\uc778\uc0dd\uc740 \ud55c \ubc88\ubfd0\uc774\ub2e4.", ""),
          new Famous(
              "You think you\u2019re trying a new flavor, but it\u2019s one you already know.\u00a0",
              "\uba39\uc5b4 \ubd24\uc790, \ub0b4\uac00 \uc544\ub294 \uadf8 \ub9db\uc774\ub2e4.\u00a0", "- Oak Joo Hyun"),
          new Famous(
              "You will face many defeats in life, but never let yourself be defeated.",
              "\uc778\uc0dd\uc5d0\uc11c \ub9ce\uc740 \ud328\ubc30\uc5d0 \uc9c1\uba74\ud558\uaca0\uc9c0\ub9cc \uacb0\ucf54 \ud328\ubc30\ud558\uc9c0 \ub9d0\ub77c.",
              "- Maya Angelou"),
          new Famous(
              "You will never know until you try.",
              "\uc2dc\ub3c4\ud574\ubcf4\uc9c0 \uc54a\uace0\ub294 \uacb0\ucf54 \uc54c\uc9c0 \ubabb\ud55c\ub2e4.", ""),
          new Famous(
              "You will never know until you try.\u00a0",
              "\ud574\ubcf4\uae30 \uc804\uc5d0\ub294 \uacb0\ucf54 \uc54c \uc218 \uc5c6\uc744 \uac83\uc774\ub2e4.\u00a0",
              ""),
          new Famous(
              "Your time is limited, don't waste it living someone else's life.",
              "\ub2f9\uc2e0\uc758 \uc2dc\uac04\uc740 \ud55c\uc815\ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4. \ub2e4\ub978 \uc0ac\ub78c\uc758 \uc0b6\uc744 \uc0ac\ub290\ub77c \uc2dc\uac04\uc744 \ub0ad\ube44\ud558\uc9c0 \ub9c8\uc138\uc694",
              "- Steve Jobs"),
          new Famous(
              "Youth isn\u2019t always all it\u2019s touted to be.\u00a0",
              "\uc80a\uc74c\uc740 \ubc18\ub4dc\uc2dc \uce6d\uc1a1\ub418\ub294 \uac83\ub9cc\ud07c \uc88b\uc740 \uac83\uc740 \uc544\ub2c8\ub2e4.\u00a0",
              "- Lawana Blackwell")
        });
}
